/*
 * Caches the system clipboard service. init must run before copy, which replaces the primary clip
 * with unlabeled plain text.
 */
package common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    private static ClipboardManager clipboard;

    public static void init(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
