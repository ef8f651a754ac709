/*
 * Supplies the application context through reflection on ActivityThread. It also keeps a stack of
 * live activities, fed by the lifecycle callbacks it hands out. Each created activity is pushed
 * and each destroyed one removed, so the top is the newest activity still alive. The callbacks
 * must be registered with the application before the stack fills.
 */
package common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Stack;

/**
 * The application context and the stack of live activities (top last).
 */
public class AppContextUtils {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static Context getContext() {
        try {
            // Reflects on a hidden framework class; any failure is rethrown as an
            // IllegalStateException.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.push(activity);
            }

            @Override public void onActivityStarted(Activity activity) {
            }

            @Override public void onActivityResumed(Activity activity) {
            }

            @Override public void onActivityPaused(Activity activity) {
            }

            @Override public void onActivityStopped(Activity activity) {
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public void onActivityDestroyed(Activity activity) {
                // Removes the activity wherever it sits in the stack, not only from the top.
                activityStack.remove(activity);
            }
        };
    }
}
