package common.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in whatever app views it.
 */
public class QqGroupUtils {
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A new task is needed because the application context starts it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextUtils.getContext().startActivity(intent);
    }
}
