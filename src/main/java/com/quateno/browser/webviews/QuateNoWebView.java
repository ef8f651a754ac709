/*
 * The abstract base class of both page views. loadUrl goes through loadUrlOn, which sorts each
 * URL. about:blank and javascript: URLs load directly, and URLs that do not start with "http" are
 * dropped. Media URLs go at once to onSniffed with default headers, URLs with a parse rule are
 * resolved by VideoParser off the main flow, and any other URL is recorded and then loaded.
 * Subclasses supply the real view and loadUrlDirect, and they override the empty hooks to react.
 */
package com.quateno.browser.webviews;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.quateno.video.util.ParseRules;

import app.core.browser.sniff.SniffWebViews;
import app.core.browser.sniff.VideoParser;
import app.core.util.constant.SniffConstants;
import common.util.DialogUtils;

/**
 * WebView抽象类
 */
public abstract class QuateNoWebView extends FrameLayout {

    /**
     * 当前URL
     */
    private String url = null;

    public QuateNoWebView(Context context) {
        super(context);
    }

    public abstract String getTitle();

    public abstract View getWebView();

    public void onProgressChanged(int progress) {
    }

    public void onPageFinished(String url) {
    }

    public void onLog(String log) {
    }

    public void loadUrl(String url) {
        loadUrlOn(this, url);
    }

    /**
     * Gives the last URL stored by setUrlAndLoad, not the page's live URL; blank, javascript,
     * media and parsed loads leave it as it was.
     */
    public String getUrl() {
        return getWebUrl();
    }

    public String getWebUrl() {
        return url;
    }

    protected void attachWebView() {
        this.addView(getWebView());
    }

    public abstract void init(Activity activity);

    public void onPageStarted(String url) {
    }

    public abstract void loadUrlDirect(String url);

    /**
     * The target view may differ from this: the URL is stored on this and the page is loaded on
     * the target, and onSniffed fires on this. url must not be null, because after the equals
     * check it is dereferenced.
     */
    public void loadUrlOn(QuateNoWebView webView, String url) {
        if ("about:blank".equals(url)) {
            webView.loadUrlDirect(url);
            return;
        }
        if (url.startsWith("javascript:")) {
            webView.loadUrlDirect(url);
            return;
        }
        // Only http and https URLs pass; any other scheme returns with no load and no callback.
        if (!url.startsWith("http"))
            return;
        if (SniffWebViews.isMediaUrl(url)) {
            onSniffed(url, SniffConstants.DEFAULT_HEADERS);
            return;
        }
        Pair<String, String> pair = ParseRules.find(url);
        // An empty first element means no parse rule matches, so the page is loaded as usual.
        if (TextUtils.isEmpty(pair.first)) {
            setUrlAndLoad(webView, url);
        } else {

            // The loading spinner is shown only when the target is the active back view's page,
            // and the handler below checks the same thing before it hides it.
            if (webView == SniffWebViews.getBackWebView(true).getWebView())
                DialogUtils.showLoading("加载中...");
            VideoParser.parse(
                    url,
                    pair.first,
                    ParseRules.decode(pair.second),
                    new Handler(Looper.getMainLooper()) {

                        @Override
                        public void handleMessage(Message msg) {
                            if (webView == SniffWebViews.getBackWebView(true).getWebView())
                                DialogUtils.dismissLoading();
                            switch (msg.what) {
                                // what 0 stores an empty rule with default headers for the URL and
                                // falls back to a normal load; what 1 sends the parsed media URL
                                // and headers to onSniffed with no page load. Any other value only
                                // hides the spinner.
                                case 0:
                                    ParseRules.save(url, "", SniffConstants.DEFAULT_HEADERS);
                                    setUrlAndLoad(webView, url);
                                    break;
                                case 1:
                                    VideoParser.Result result = (VideoParser.Result) msg.obj;
                                    onSniffed(result.url, result.headers);
                                    break;
                            }
                        }
                    }
            );
        }
    }

    public void onSniffed(String url, String[][] list) {
    }

    public abstract void reload();

    public abstract void destroy();

    public abstract void goBack();

    /**
     * Stores the URL on this instance but loads it on the given view, so the two differ when
     * loadUrlOn was given another view.
     */
    private void setUrlAndLoad(QuateNoWebView webView, String url) {
        this.url = url;
        webView.loadUrlDirect(url);
    }

    public abstract boolean canGoBack();
}
