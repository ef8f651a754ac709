package common.web.client;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.browser.sniff.SniffWebViews;
import common.web.listener.JWebViewListener;

/**
 * Forwards page finishes, and reports each media address the page navigates to or requests
 * through the listener's onPageStarted.
 */
public class JWebViewClient extends WebViewClient {
    /** Requests arrive on the web view's own threads; sniffs are reported on the main thread. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final JWebViewListener listener;

    public JWebViewClient(JWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only media addresses are reported as page starts; ordinary navigations are not.
        if (SniffWebViews.isMediaUrl(url)) listener.onPageStarted(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Posted to the main thread since this runs off it; one address may be reported both here
        // and at page start.
        if (SniffWebViews.isMediaUrl(url)) main.post(() -> listener.onPageStarted(view, url));
        // Returns the default, so the request still loads normally.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Every finish is forwarded, media or not.
        listener.onPageFinished(view, url);
    }
}
