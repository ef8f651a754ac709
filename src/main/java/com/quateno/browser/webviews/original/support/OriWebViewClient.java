package com.quateno.browser.webviews.original.support;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quateno.browser.webviews.original.OriWebView;

import java.util.Map;

import app.core.browser.sniff.SniffWebViews;

/**
 * Tells the owner of page starts and finishes, logs each resource, sniffs media requests with
 * their headers, and sends links through the owner's loadUrl.
 */
public class OriWebViewClient extends WebViewClient {
    /** Requests arrive on the web view's own threads; sniffs are reported on the main thread. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OriWebView owner;

    public OriWebViewClient(WebView webView, OriWebView owner) {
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
        // Every link goes through the owner. Returning true stops the view from navigating on its
        // own.
        owner.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Media requests are reported but still load normally; nothing is blocked.
        if (SniffWebViews.isMediaUrl(url)) {
            // Headers are copied on the request thread, before the report is posted to the main
            // thread.
            String[][] headers = toArray(request.getRequestHeaders());
            main.post(() -> owner.onSniffed(url, headers));
        }
        return super.shouldInterceptRequest(view, request);
    }

    /** Request headers as name/value pairs. */
    public static String[][] toArray(Map<String, String> map) {
        // Pairs follow the map's iteration order. An empty map gives an empty array.
        String[][] headers = new String[map.size()][];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet())
            headers[i++] = new String[]{entry.getKey(), entry.getValue()};
        return headers;
    }
}
