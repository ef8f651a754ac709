/*
 * Wraps the page view the user sees, either the platform view or the X5 one, and adds it as this
 * layout's only child. Load progress goes to a ProgressBar that the host finds by id in the
 * activity. When a page that needs parsing has fully loaded, its URL is passed to the shared back
 * view for sniffing, and that view's results come to this view's listener. Media sniffed by this
 * view itself is passed on only for pages that need no parsing, so each page gets results from
 * only one of the two paths.
 */
package com.quateno.browser.webviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quateno.browser.webviews.original.OriWebView;
import com.quateno.browser.webviews.x5.X5WebView;

import app.core.browser.listener.SniffingListener;
import app.core.browser.sniff.SniffWebViews;
import cn.jzvd.JZUtils;

/**
 * WebView实现 - 前台
 */
@SuppressLint("ViewConstructor")
public class ForeWebView extends FrameLayout {

    private final QuateNoWebView webView;
    /////////////////////////////////////////////////////////////////////
    // 属性
    /////////////////////////////////////////////////////////////////////
    private int progressBarId = 0;
    /**
     * Called directly from onSniffed and from the back-view wrapper, so it must be set before the
     * first page load.
     */
    private SniffingListener sniffingListener;

    public ForeWebView(Context context, boolean useX5) {
        super(context);
        if (!useX5) {
            webView = new OriWebView(context) {
                @Override
                public void onPageFinished(String url) {
                    // Both web views' reload() is empty, so a finished page isn't loaded again.
                    ForeWebView.this.webView.reload();
                }

                @Override
                public void onProgressChanged(int progress) {
                    if (ForeWebView.this.getProgressBarId() == 0) return;
                    // The bar is looked up afresh on each callback in the activity found from the
                    // page view's context.
                    ProgressBar progressBar = JZUtils
                            .scanForActivity(ForeWebView.this.webView.getContext())
                            .findViewById(ForeWebView.this.getProgressBarId());
                    progressBar.setProgress(progress);
                    // The visibility test makes each load pass its URL to the back view only once:
                    // 30 shows the bar, the first 100 hides it and starts the sniff, and any later
                    // 100 finds it hidden and is skipped until progress drops below 100 again.
                    if (progress == 100 && progressBar.getVisibility() == VISIBLE) {
                        progressBar.setVisibility(GONE);
                        if (SniffWebViews.needsParse(ForeWebView.this.getWebView().getUrl())) {
                            // The wrapper reads the sniffingListener field only when results
                            // arrive, so a listener set after the sniff has begun still gets them.
                            SniffWebViews.obtainBackWebView(new SniffingListener() {
                                @Override
                                public void onSniffingResults(String url, String[][] list) {
                                    sniffingListener.onSniffingResults(url, list);
                                }
                            }, true)
                                    .getWebView()
                                    .loadUrl(ForeWebView.this.getWebView().getUrl());
                        }
                    }
                    if (progress != 100 && progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                }

                @Override
                public void onSniffed(String url, String[][] list) {
                    // For pages that need parsing, results come only through the back view started
                    // in onProgressChanged.
                    if (!SniffWebViews.needsParse(ForeWebView.this.webView.getUrl()))
                        sniffingListener.onSniffingResults(url, list);
                }
            };
        } else {
            webView = new X5WebView(context) {
                @Override
                public void onPageFinished(String url) {
                    ForeWebView.this.webView.reload();
                }

                @Override
                public void onProgressChanged(int progress) {
                    if (ForeWebView.this.getProgressBarId() == 0) return;
                    ProgressBar progressBar = JZUtils
                            .scanForActivity(ForeWebView.this.webView.getContext())
                            .findViewById(ForeWebView.this.getProgressBarId());
                    progressBar.setProgress(progress);
                    // The same one-time hand-off and bar toggling as in the platform branch above.
                    if (progress == 100 && progressBar.getVisibility() == VISIBLE) {
                        progressBar.setVisibility(GONE);
                        if (SniffWebViews.needsParse(ForeWebView.this.getWebView().getUrl())) {
                            SniffWebViews.obtainBackWebView(new SniffingListener() {
                                @Override
                                public void onSniffingResults(String url, String[][] list) {
                                    sniffingListener.onSniffingResults(url, list);
                                }
                            }, true)
                                    .getWebView()
                                    .loadUrl(ForeWebView.this.getWebView().getUrl());
                        }
                    }
                    if (progress != 100 && progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                }

                @Override
                public void onSniffed(String url, String[][] list) {
                    if (!SniffWebViews.needsParse(ForeWebView.this.webView.getUrl()))
                        sniffingListener.onSniffingResults(url, list);
                }
            };
        }
        // The chosen page view is added as this layout's only child, so it fills the FrameLayout.
        this.addView(this.webView);
    }

    public int getProgressBarId() {
        return progressBarId;
    }

    public QuateNoWebView getWebView() {
        return webView;
    }

    /**
     * Has to be a real view id in the activity that hosts the page view; findViewById is used with
     * no null check.
     */
    public void setProgressBarId(int progressBarId) {
        this.progressBarId = progressBarId;
    }

    public void setSniffingListener(SniffingListener listener) {
        this.sniffingListener = listener;
    }


}
