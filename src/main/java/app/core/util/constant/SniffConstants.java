/*
 * The request headers used by default when fetching media, which are a single mobile-browser
 * User-Agent.
 */
package app.core.util.constant;

public class SniffConstants {
    public static final String[][] DEFAULT_HEADERS = {
            {"User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0 Mobile Safari/537.36"}
    };
}
