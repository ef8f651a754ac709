package com.quateno.video.util;

import android.content.Context;
import android.content.pm.ActivityInfo;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

public class OrientationHelper {
    /** Keeps the screen in its current orientation. */
    public static void lockOrientation(Context context) {
        // The context must lead to an activity through JZUtils.scanForActivity.
        JZUtils.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Lets the full-screen player follow the sensor again. */
    public static void unlockOrientation(Context context) {
        // Restores Jzvd's full-screen orientation, not the screen's earlier setting.
        JZUtils.scanForActivity(context).setRequestedOrientation(Jzvd.FULLSCREEN_ORIENTATION);
    }
}
