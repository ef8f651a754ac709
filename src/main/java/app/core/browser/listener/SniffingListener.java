package app.core.browser.listener;

/**
 * Set on the shared background view through obtainBackWebView.
 */
public interface SniffingListener {
    /** A media address found on a page, with the request headers to fetch it. */
    void onSniffingResults(String url, String[][] headers);
}
