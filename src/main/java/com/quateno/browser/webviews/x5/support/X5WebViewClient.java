/*
 * Passes an X5 WebView's page events to its X5WebView owner: page start and finish, each loaded
 * resource as a log entry, and every link, which the owner loads itself instead of the view. Any
 * request whose path ends in a media extension is reported with its request headers on the main
 * thread. That request still loads as usual.
 */
package com.quateno.browser.webviews.x5.support;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.quateno.browser.webviews.original.support.OriWebViewClient;
import com.quateno.browser.webviews.x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.core.browser.sniff.SniffWebViews;

/**
 * The X5 counterpart of OriWebViewClient.
 */
public class X5WebViewClient extends WebViewClient {
    /** Requests arrive on the web view's own threads; sniffs are reported on the main thread. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final X5WebView owner;

    /**
     * The webView argument is not stored; only the owner is kept.
     */
    public X5WebViewClient(WebView webView, X5WebView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.onPageFinished(url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        owner.onLog(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        owner.loadUrl(request.getUrl().toString());
        // Returning true stops X5 from loading the link itself, because owner.loadUrl has already
        // started it.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (SniffWebViews.isMediaUrl(url)) {
            // The headers are turned into a new array on the request's own thread, before the
            // post, so the main thread gets a finished array.
            String[][] headers = OriWebViewClient.toArray(request.getRequestHeaders());
            main.post(() -> owner.onSniffed(url, headers));
        }
        // Sniffing only observes the request: the default response lets it load normally.
        return super.shouldInterceptRequest(view, request);
    }
}
