package com.quateno.video.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import com.quateno.video.R;
import com.quateno.video.Strings;
import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;
import com.quateno.video.base.BasePreferenceFragment;
import com.quateno.video.base.SourceRegistry;

import common.source.api.Category;
import common.util.PrefsUtils;

public class ChoiceSourceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        initTitleBar(Strings.decode("r9nhvvLZh/Tukt/lEg==") +
                BaseApplication.get().getLabel(), null, null, null ,true);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.setting, new ChoiceSourceFragment())
                .commit();
    }

    public static class ChoiceSourceFragment extends BasePreferenceFragment {

        private Activity activity;

        public ChoiceSourceFragment() {
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            activity = requireActivity();
            PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(activity);

            int lastType = -1;
            for (int i = 0; i < SourceRegistry.getSources().size(); i++) {
                Category videoSource = SourceRegistry.getSources().get(i);
                int type = videoSource.getSourceType();
                // a category header is added whenever the source type changes
                if(type != lastType) {
                    PreferenceCategory preferenceCategory = new PreferenceCategory(activity);
                    switch (type) {
                        case 2:
                            preferenceCategory.setTitle(Strings.decode("EYzr1Yz2" +
                                    "6g6L9dqB29yP2/+0w+yp6f8="));
                            break;
                        case 1:
                            preferenceCategory.setTitle(Strings.decode("qen+vf7ki" +
                                    "d3Klsr4Nb7nyYfe+Cg="));
                            break;
                        case 0:
                            preferenceCategory.setTitle(Strings.decode("qen+vezsi" +
                                    "sTtlsr4Nb7nyYfe+Cg="));
                            break;
                    }
                    preferenceScreen.addPreference(preferenceCategory);
                    lastType = type;
                }
                Preference preference = new Preference(activity);
                preference.setTitle(SourceRegistry.getSources().get(i).name());
                int finalI = i;
                preference.setOnPreferenceClickListener((it)-> onSourceSelected(finalI, it));
                preferenceScreen.addPreference(preference);
            }
            setPreferenceScreen(preferenceScreen);
        }

        private boolean onSourceSelected(int item, Preference it) {
            PrefsUtils.putInt(Strings.decode("IyQPMQc+Bjc="), item);
            MainActivity.currentSource = SourceRegistry.getSources().get(item);
            activity.finish();
            return true;
        }
    }
}
