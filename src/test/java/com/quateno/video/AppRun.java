package com.quateno.video;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.video.activity.MainActivity;
import com.quateno.video.base.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the stub site on this machine, then SplashActivity, followed to the
 * screen it settles on, whose visible texts are printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test public void run() throws Exception {
        // Started first so the splash screen's requests find the site.
        System.out.println("stub site: " + TestSupport.startSite());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = TestSupport.follow(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.fragment_home_recycle_list);
        // Waits until the home list has an adapter before reading the screen.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        System.out.println("screen: " + main.getClass().getName());
        for (String text : TestSupport.visibleTexts(main.getWindow().getDecorView()))
            System.out.println("  " + text);
    }
}
