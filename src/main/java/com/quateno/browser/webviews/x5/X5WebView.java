/*
 * Same wrapper as the platform variant, but built on the Tencent X5 SDK's
 * com.tencent.smtt.sdk.WebView, which getWebView also returns. The constructor applies X5
 * settings, page and chrome clients and a download listener before calling attachWebView. init
 * registers JsBridge for page scripts, and destroy releases the inner view.
 */
package com.quateno.browser.webviews.x5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.quateno.browser.webviews.QuateNoWebView;
import com.quateno.browser.webviews.x5.support.X5WebChromeClient;
import com.quateno.browser.webviews.x5.support.X5WebViewClient;
import com.quateno.browser.webviews.x5.support.X5WebSettings;
import common.util.StorageUtils;
import jin._02_downloader.core.DownloadHelper;
import com.tencent.smtt.sdk.WebView;

public abstract class X5WebView extends QuateNoWebView {
    private final WebView webView;

    public X5WebView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.setVerticalScrollbarOverlay(true);
        // Hardware layering on API 19 and later, software before it; this applies to the wrapper
        // view, not to the X5 view it holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        X5WebSettings.configure(webView);
        webView.setWebViewClient(new X5WebViewClient(webView, this));
        webView.setWebChromeClient(new X5WebChromeClient(this));
        // The download is named from the URL alone; the other listener arguments are unused.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            String fileName = StorageUtils.getFileName(url);
            DownloadHelper.getInstance().download(url, fileName);
        });
        attachWebView();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void reload() {
    }

    @Override
    public void destroy() {
        // The view is cleared and detached from its parent before destroy, since a WebView must be
        // out of the view hierarchy when destroyed.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void init(Activity activity) {
        // Scripts call the bridge as AndroidWebView.showInfoFromJs(...).
        webView.addJavascriptInterface(new JsBridge(activity, this), "AndroidWebView");
    }

    @Override
    public void loadUrlDirect(String url) {
        webView.loadUrl(url);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    static class JsBridge {

        Activity activity;
        X5WebView webView;

        JsBridge(Activity activity, X5WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        private void handleJsMessage(String data) {
            System.out.println(data);
            if (data.startsWith("http") && data.contains("=http")) {
                webView.loadUrl(data);
            }
        }

        @JavascriptInterface
        public void playing() {
            System.out.println("666");
        }

        @JavascriptInterface
        public void showInfoFromJs(final String data) {
            // Bridge calls arrive off the UI thread, so loading is handed to it through the
            // Activity.
            activity.runOnUiThread(() -> handleJsMessage(data));
        }
    }

}
