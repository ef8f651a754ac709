/*
 * Holds a static debug flag set through setDebug.
 */
package common.util;

public class LogUtils {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }
}
