/*
 * Thin static accessors over the default shared preferences. init must run before any getter or
 * putter, since they all use the cached instance.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Settings kept in the app's default SharedPreferences.
 */
public class PrefsUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
