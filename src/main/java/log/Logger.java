/*
 * Writes error messages to the Android log under the tag "QuateNo".
 */
package log;

import android.util.Log;

public class Logger {
    private static final String TAG = "QuateNo";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
