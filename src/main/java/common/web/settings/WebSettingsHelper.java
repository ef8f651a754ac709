/*
 * Turns on JavaScript and DOM storage for a WebView and lets its media start playing without a
 * user gesture.
 */
package common.web.settings;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingsHelper {
    public static void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
