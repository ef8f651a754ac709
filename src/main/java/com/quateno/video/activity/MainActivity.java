package com.quateno.video.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quateno.video.R;
import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.SourceRegistry;

import common.source.api.Category;
import common.util.PrefsUtils;
import jin._00_love.main.FinderFragment;
import jin._00_love.main.HomeFragment;

/**
 * The main screen: the home list and the site finder, switched by the bottom navigation.
 */
public class MainActivity extends BaseActivity {
    /** A source chosen in ChoiceSourceActivity, shown once this screen is back in front. */
    public static Category currentSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navigation = findViewById(R.id.main_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            // A new fragment on every selection replaces the current one, so the tab's state is
            // not kept.
            show(item.getItemId() == R.id.navigation_finder ? new FinderFragment() : new HomeFragment());
            return true;
        });
        // After recreation the fragment manager restores the shown fragment, so only a fresh start
        // adds the home list.
        if (savedInstanceState == null) show(new HomeFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentSource == null) return;
        // The home list shows the source saved under "iMain_id"; another choice is saved and shown.
        int index = SourceRegistry.getSources().indexOf(currentSource);
        // Cleared before comparing, so a choice is handled once even when it is not in the list.
        currentSource = null;
        if (index >= 0 && index != PrefsUtils.getInt("iMain_id", 0)) {
            PrefsUtils.putInt("iMain_id", index);
            // Recreated so the home list is rebuilt with the newly saved source.
            recreate();
        }
    }
}
