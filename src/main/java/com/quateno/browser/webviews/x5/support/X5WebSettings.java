/*
 * Sets up an X5 WebView to run scripts, keep DOM storage, play media without a user gesture, and
 * lay pages out zoomed out to fit the screen.
 */
package com.quateno.browser.webviews.x5.support;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebSettings {
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
