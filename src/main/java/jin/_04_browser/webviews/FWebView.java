/*
 * Foreground web view whose listener only mirrors page-load progress onto a ProgressBar. That bar
 * is looked up by id in the activity hosting the view. The id starts at 0, which leaves progress
 * unshown until setProgressBarId is called with the bar's view id.
 */
package jin._04_browser.webviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;


import cn.jzvd.JZUtils;
import common.web.listener.JWebViewListener;

/**
 * 应用于前台显示的webview
 */
public class FWebView extends QuateNoWebView {

    private int progressBarId = 0;

    public FWebView(Context context) {
        super(context);
    }

    @Override
    protected JWebViewListener getJWebViewListener() {
        return new JWebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                FWebView webView = (FWebView) view;
                if (webView.getProgressBarId() != 0) {
                    // The bar is looked up again on every progress callback, so it must belong to
                    // the activity that owns this view's context.
                    ProgressBar progressBar = JZUtils.scanForActivity(view.getContext()).findViewById(webView.getProgressBarId());
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again as soon as a later load reports less
                    // than 100. For example, 100 hides it, and a following 10 shows it again.
                    if (newProgress == 100 && progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (newProgress != 100 && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    public int getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(int progressBarId) {
        this.progressBarId = progressBarId;
    }

    public FWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
