/*
 * Applies the shared WebSettingsHelper settings to a platform WebView, then makes pages lay out at
 * the viewport width and zoom out to fit the screen.
 */
package com.quateno.browser.webviews.original.support;

import android.webkit.WebSettings;
import android.webkit.WebView;

import common.web.settings.WebSettingsHelper;

public class OriWebSettings {
    public static void configure(WebView webView) {
        WebSettingsHelper.apply(webView);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
