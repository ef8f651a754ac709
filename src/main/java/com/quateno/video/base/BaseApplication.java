/*
 * Keeps the running application in a static field and starts app screens from it.
 */
package com.quateno.video.base;

import android.content.Intent;
import android.os.Bundle;

public class BaseApplication extends jin._00_love.base.BaseApplication {
    private static BaseApplication instance;

    @Override public void onCreate() {
        // Assigned before super.onCreate(), so get() already returns it during the parent's setup.
        instance = this;
        super.onCreate();
    }

    public static BaseApplication get() {
        return instance;
    }

    public String getLabel() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    /** Starts an activity of this app from the application context. */
    public static void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(instance, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Needed because an application context has no task of its own to start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }
}
