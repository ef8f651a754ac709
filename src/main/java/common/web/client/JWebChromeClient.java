/*
 * Passes the web view's loading progress to the listener; the other WebChromeClient callbacks keep
 * their default behavior.
 */
package common.web.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import common.web.listener.JWebViewListener;

public class JWebChromeClient extends WebChromeClient {
    private final JWebViewListener listener;

    public JWebChromeClient(JWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener.onProgressChanged(view, newProgress);
    }
}
