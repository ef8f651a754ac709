/*
 * Robolectric checks that the splash screen starts the main screen and finishes itself, that the
 * main screen shows the toolbar title 电影 once its looper has run, and that a sample of generated
 * resource ids keep fixed numbers.
 */
package com.quateno.video;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.quateno.video.activity.MainActivity;
import com.quateno.video.base.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test public void splashStartsMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records activities started by the splash instead of launching them, so the
        // intent is read back here; it is null if the splash started nothing.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen is built from the very intent the splash sent, so any extras in it reach
        // the main screen as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Work posted to the main looper while the screen was set up runs here, before the toolbar
        // title is read.
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("电影", toolbar.getTitle().toString());
    }

    /**
     * Pins the numbers of a sample of resource ids, so any change that renumbers these resources
     * fails this test.
     */
    @Test public void numericIdsKeepTheirValues() {
        assertEquals(2131492893, R.layout.activity_detail);
        assertEquals(2131492929, R.layout.item_detail_result_plaintext);
        assertEquals(2131296449, R.id.toolbar);
        assertEquals(2131296676, R.id.play_list_item_name);
        assertEquals(2131558401, R.menu.menu_detail);
        assertEquals(2131230988, R.drawable.ic_unlocked);
        assertEquals(2131165376, R.dimen.start_button_size_normal);
        assertEquals(2131099701, R.color.black);
    }
}
