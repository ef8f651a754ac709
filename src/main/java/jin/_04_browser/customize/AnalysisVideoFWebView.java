/*
 * Foreground web view with a paired background web view and a sniffing listener. When a page
 * finishes, its listener injects a script and asks for video bounds. It mirrors load progress onto
 * an activity progress bar. When a page that needs parsing reaches 100, it hands that page's URL
 * to the background view. Pages that need no parsing are reported to the sniffing listener as they
 * start. So setAnalysisVideoBWebView and setSniffingListener must be called before any page loads,
 * because these callbacks use both fields directly.
 */
package jin._04_browser.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import jin._04_browser.webviews.FWebView;
import jin._04_browser.webviews.QuateNoWebView;

import app.core.browser.sniff.SniffWebViews;
import cn.jzvd.JZUtils;
import common.web.listener.JWebViewListener;
import common.web.listener.SniffingListener;
import common.web.script.JsInjector;

public class AnalysisVideoFWebView extends FWebView {

    private AnalysisVideoBWebView analysisVideoBWebView;
    private SniffingListener sniffingListener;

    public AnalysisVideoFWebView(Context context) {
        super(context);
    }

    @Override
    protected JWebViewListener getJWebViewListener() {
        return new JWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                QuateNoWebView webView = (QuateNoWebView) view;
                // The script comes from JsInjector for the finished URL. Bounds come back only
                // through the JavaScript bridge, so addJavascriptBridge must have been called on
                // this view.
                webView.loadUrl(JsInjector.getScript(url));// 网页初始js代码注入
                webView.reportVideoBounds();// 回传播放视频界面位置大小
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                FWebView webView = (FWebView) view;
                // An id of 0 means no bar is attached, so progress is ignored and no hand-off to
                // the background view happens.
                if (webView.getProgressBarId() != 0) {
                    ProgressBar progressBar = JZUtils.scanForActivity(view.getContext()).findViewById(webView.getProgressBarId());
                    progressBar.setProgress(newProgress);
                    // The bar's visibility acts as a once-per-load latch. For example, 30 then 100
                    // hides the bar and triggers the hand-off, and a repeated 100 while hidden
                    // does nothing.
                    if (newProgress == 100 && progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                        if (SniffWebViews.needsParse(webView.getUrl())) {
                            analysisVideoBWebView.loadUrl(webView.getUrl());
                        }
                    }
                    if (newProgress != 100 && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url) {
                // This checks the view's current URL rather than the url argument of the callback.
                if (!SniffWebViews.needsParse(view.getUrl())) {
                    sniffingListener.onSniffed(url);
                }
            }
        };
    }

    public void setAnalysisVideoBWebView(AnalysisVideoBWebView analysisVideoBWebView) {
        this.analysisVideoBWebView = analysisVideoBWebView;
    }

    public void setSniffingListener(SniffingListener sniffingListener) {
        this.sniffingListener = sniffingListener;
    }

    public AnalysisVideoFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
