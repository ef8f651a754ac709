/*
 * Shows one on/off switch for each entry in SearchActivity.searchSources, keyed by the source's
 * name and defaulting to its current isOpen(). The activity hosts SourceSettingsFragment in a
 * frame. When the user presses back, it also closes the activity beneath it on the app's activity
 * stack.
 */
package jin._05_search;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.quateno.video.R;

import java.util.Stack;

import com.quateno.video.base.BaseActivity;

import common.util.AppContextUtils;

public class SearchSourceActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 同时关闭上一个页面
        Stack<Activity> stack = AppContextUtils.getActivityStack();
        // Index size - 2 assumes this activity is on top with its opener directly beneath; alone on
        // the stack, it has no opener to close.
        if (stack.size() > 1) stack.get(stack.size() - 2).finish();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.activity_search_source);

        setupToolbar();
        // 加载页面
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace, not add: when onCreate runs again on recreation, any fragment restored into the
        // frame is swapped out instead of a second one being stacked on top.
        transaction.replace(R.id.fl_setting_frame, new SourceSettingsFragment());
        transaction.commit();
    }

    public void setupToolbar() {
        // 设置标题
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("搜索源设置");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
            drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 设置返回监听
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public static class SourceSettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.root_preferences);
            // 设置源名称
            PreferenceCategory category = findPreference("pref_settings");
            category.setTitle("可用的搜索源");
            for (int i = 0; i < SearchActivity.searchSources.size(); i++) {
                Preference pref = new SwitchPreference(getActivity());
                // Keys are source names, so two sources with the same name would share one stored
                // value.
                pref.setKey(SearchActivity.searchSources.get(i).name());
                // The default applies only while no value is stored for this key. After the first
                // toggle, the saved value takes precedence.
                pref.setDefaultValue(SearchActivity.searchSources.get(i).isOpen());
                pref.setTitle(SearchActivity.searchSources.get(i).name());
                category.addPreference(pref);
            }
        }
    }
}
