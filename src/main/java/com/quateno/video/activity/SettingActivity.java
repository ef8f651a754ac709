package com.quateno.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.quateno.video.R;
import com.quateno.video.Strings;
import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;
import com.quateno.video.base.BasePreferenceFragment;

import common.base.util.ActionUtil;
import common.util.AppContextUtils;

public class SettingActivity extends BaseActivity {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextUtils.getContext().getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        initTitleBar(Strings.decode("osfQv9TP"), null, null, null ,true);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.setting, new SettingFragment())
                .commit();
    }

    public static class SettingFragment extends BasePreferenceFragment {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.setting_preferences);

            findPreference(Strings.decode("OhsL" +
                    "PjY5WgwbED4="))

                    .setOnPreferenceClickListener((it) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString(Strings.decode("PgAaNAw="), Strings.decode("ElyL3uyHz+uAxcmBwc0="));
                        bundle.putString(Strings.decode("PxsC"), Strings.decode("Ih0aKFN" +
                                "OQDcNFz8OGjoaTx4iRhYlBA=="));
                        BaseApplication.launchActivity(BrowserActivity.class, bundle);
                        return true;
                    });

            findPreference(Strings.decode("OhsLPjYwPg==")).setOnPreferenceClickListener(it -> {
                ActionUtil.perform(Strings.decode("" +
                        "eFBZbF9RV2dZ"));
                return true;
            });
        }
    }
}
