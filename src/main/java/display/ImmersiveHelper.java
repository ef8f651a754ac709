/*
 * Switches an activity to full screen by hiding the status and navigation bars, but only while the
 * shared ScreenState.fullScreen flag is set.
 */
package display;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.quateno.video.base.ScreenState;

public class ImmersiveHelper {
    /**
     * Hides the status and navigation bars while ScreenState.fullScreen is set.
     */
    public static void apply(Activity activity) {
        if (!ScreenState.fullScreen) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sticky immersive mode lets a swipe show the bars for a moment, after which they hide
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
