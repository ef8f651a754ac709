package com.quateno.video;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quateno.video.activity.BrowserActivity;
import com.quateno.video.activity.ChoiceSourceActivity;
import com.quateno.video.activity.MainActivity;
import com.quateno.video.activity.SettingActivity;
import com.quateno.video.main.VerifyActivity;
import com.quateno.video.source.SourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jin._00_love.main.FinderFragment;
import jin._00_love.main.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Fragment commits run on the main looper, so it is drained first; otherwise the preference
     * fragment in R.id.setting may not be attached yet and the cast gets null.
     */
    private static PreferenceFragmentCompat preferences(androidx.fragment.app.FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.setting);
    }

    @Test public void bottomNavigationSwitchesHomeAndFinder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.main_navigation);
        navigation.setSelectedItemId(R.id.navigation_finder);
        // The bottom item swaps fragments through a commit that only runs once the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertTrue(shown instanceof FinderFragment);
        assertEquals("发现", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        navigation.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof HomeFragment);
    }

    @Test public void chosenSourceShowsWhenMainComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Main is only paused and stopped, not destroyed, so restart().resume() later returns the
        // same instance, as coming back from the chooser would.
        controller.pause().stop();
        // the screen comes back whole after a rotation
        ChoiceSourceActivity choice = Robolectric.buildActivity(ChoiceSourceActivity.class).setup().recreate().get();
        PreferenceScreen screen = preferences(choice).getPreferenceScreen();
        // one header for the sources' type, then one row per source
        assertEquals(3, screen.getPreferenceCount());
        assertTrue(screen.getPreference(0) instanceof PreferenceGroup);
        assertEquals("电视剧", screen.getPreference(2).getTitle().toString());
        // Choosing a source row finishes the chooser; main takes up the choice only when it
        // resumes, which the toolbar title then shows.
        screen.getPreference(2).performClick();
        assertTrue(choice.isFinishing());
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        MainActivity recreated = controller.get();
        assertEquals("电视剧", ((Toolbar) recreated.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test public void settingsOpenBrowserAndPerformAction() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PreferenceFragmentCompat fragment = preferences(setting);
        fragment.findPreference("OhsLPjY5WgwbED4=").performClick();
        // getNextStartedActivity consumes the intent, so each started activity is read once.
        Intent browser = org.robolectric.Shadows.shadowOf(setting.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("ElyL3uyHz+uAxcmBwc0=", browser.getStringExtra("PgAaNAw="));
        // Nothing in the test environment handles this action, so the toast for no app being able
        // to open it must appear.
        fragment.findPreference("OhsLPjYwPg==").performClick();
        assertEquals("没有应用能打开它", ShadowToast.getTextOfLatestToast());
    }

    @Test public void sourceAndVerifyScreensOpen() {
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        PreferenceFragmentCompat fragment = preferences(source);
        assertEquals("搜索源设置", ((Toolbar) source.findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(fragment.findPreference("资源一"));
        // Built separately; its toolbar has to be shown, not only titled.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        Toolbar toolbar = verify.findViewById(R.id.toolbar);
        assertEquals("QuateNo", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }
}
