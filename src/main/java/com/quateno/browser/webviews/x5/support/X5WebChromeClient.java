/*
 * Passes an X5 WebView's loading progress on to its X5WebView owner, which the client keeps for
 * its whole life.
 */
package com.quateno.browser.webviews.x5.support;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.quateno.browser.webviews.x5.X5WebView;

public class X5WebChromeClient extends WebChromeClient {
    private final X5WebView owner;

    public X5WebChromeClient(X5WebView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        owner.onProgressChanged(newProgress);
    }
}
