package com.quateno.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import site.ResourceSite;

/** Shared by the tests and AppRun: the stub site, waiting for the app, and reading a screen. */
public class TestSupport {
    /**
     * Shared by every test in the run. It is started once and never stopped here, so its port
     * holds for the whole run.
     */
    private static ResourceSite site;

    /** Starts the stub resource site once and points the app's "api_host" setting at it. */
    public static String startSite() throws Exception {
        // Port 0 lets the system pick a free port.
        if (site == null) site = new ResourceSite(0);
        // commit, not apply, so the setting is written before the caller starts a screen that
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_host", site.host()).commit();
        return site.host();
    }

    /** Runs the main looper until the condition holds (background loads post back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of about 10 ms each, so roughly five seconds before failing.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Starts an activity from an intent another activity sent, and sets it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Some screens are started through the application context rather than the activity, so
        // the application's queue is checked next.
        if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When neither queue held an intent, the message shows null.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getName() + " but got " + next);
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts a person sees on the view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) return texts;
        if (view instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) view).getTitle() != null)
            texts.add(((androidx.appcompat.widget.Toolbar) view).getTitle().toString());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        // A view's own text comes ahead of its children's, depth first.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
