package common.web.listener;

import android.webkit.WebView;

/**
 * What a web view reports; each method does nothing unless overridden. onPageStarted gets each
 * media address the page opens or requests.
 */
public class JWebViewListener {
    /**
     * Also called for each media address requested, not only at page starts.
     */
    public void onPageStarted(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Progress from 0 to 100, forwarded from the chrome client.
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
