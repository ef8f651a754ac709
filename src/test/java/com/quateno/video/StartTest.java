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
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("电影", toolbar.getTitle().toString());
    }
}
