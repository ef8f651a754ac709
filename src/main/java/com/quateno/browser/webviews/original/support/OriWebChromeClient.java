/*
 * Passes the platform WebView's loading progress on to its OriWebView owner, which the client
 * keeps for its whole life.
 */
package com.quateno.browser.webviews.original.support;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quateno.browser.webviews.original.OriWebView;

public class OriWebChromeClient extends WebChromeClient {
    private final OriWebView owner;

    public OriWebChromeClient(OriWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100.
        owner.onProgressChanged(newProgress);
    }
}
