/*
 * Runs a hidden page view, either the platform view or the X5 one, that loads a source page only
 * to sniff the media it plays, then reports each hit to the SniffingListener. Page callbacks may
 * arrive off the main thread, so updateProgress and postLog post their work to a main-looper
 * Handler; startSniffDialog creates that Handler and queues a progress and log dialog. Only the
 * instance that SniffWebViews.getBackWebView(true) returns ever touches the dialog. The value 666
 * closes the dialog, clears the log and drops the Handler, and loading about:blank then halts the
 * page.
 */
package com.quateno.browser.webviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quateno.browser.webviews.original.OriWebView;
import com.quateno.browser.webviews.x5.X5WebView;
import com.quateno.video.activity.BrowserActivity;
import com.quateno.video.base.BaseApplication;

import app.core.browser.listener.SniffingListener;
import app.core.browser.sniff.SniffWebViews;
import common.util.AppContextUtils;

/**
 * WebView实现 - 后台
 */
@SuppressLint("ViewConstructor")
public class BackWebView extends FrameLayout {

    /**
     * The wrapped page view; its type is chosen once in the constructor from useX5 and never
     * changes.
     */
    private final QuateNoWebView webView;
    ///////////////////////////////////////////////////////////////////////////
    // 属性
    ///////////////////////////////////////////////////////////////////////////
    private SniffingListener sniffingListener;
    ///////////////////////////////////////////////////////////////////////////
    // 私有属性
    ///////////////////////////////////////////////////////////////////////////
    private Handler handler;
    /**
     * View ids made by View.generateViewId() each time showSniffDialog builds a dialog, so that
     * progress and log updates can find their views with dialog.findViewById.
     */
    private int progressBarId;
    private int logViewId;
    /**
     * Holds the whole log text shown in the dialog; each append rewrites the full TextView text,
     * and a 666 progress empties it.
     */
    private final StringBuilder logBuilder = new StringBuilder();
    /**
     * Non-null only from the moment showSniffDialog builds the dialog until a 666 progress
     * dismisses it; the helpers that run on the main thread test it before touching any view.
     */
    private AlertDialog dialog;

    /**
     * The useX5 flag picks the wrapped view type; both anonymous subclasses carry the same
     * callback logic, so a change to one branch must be made in the other as well.
     */
    public BackWebView(Context context, boolean useX5) {
        super(context);
        if (!useX5) {
            webView = new OriWebView(context) {
                @Override
                public void onPageStarted(String url) {
                    // The 666 posts the close of any dialog left from an earlier run before
                    // startSniffDialog queues a new one; about:blank is skipped because it is only
                    // loaded to stop a page.
                    updateProgress(666);
                    if (!url.equals("about:blank"))
                        startSniffDialog();
                }

                @Override
                public void onPageFinished(String url) {
                    // about:blank finishes whenever a sniff ends or is stopped, so only a real
                    // page sets the bar to 100 and adds the hints that the source may be broken.
                    if (!url.equals("about:blank")) {
                        updateProgress(100);
                        onLog("进度100了，这个源很可能是有问题的");
                        onLog("再等几秒还是不行请换源试试！");
                    }
                }

                @Override
                public void onSniffed(String url, String[][] list) {
                    // The listener is called directly here, so setSniffingListener must have run
                    // before the page loads; once it is told, the dialog closes and about:blank
                    // stops the page from playing on.
                    getSniffingListener().onSniffingResults(url, list);
                    updateProgress(666);
                    BackWebView.this.webView.loadUrl("about:blank");
                }

                @Override
                public void onProgressChanged(int progress) {
                    // A progress of 100 is left to onPageFinished, which sets the bar and writes
                    // the warning lines itself.
                    if (progress == 100) return;
                    updateProgress(progress);
                }

                @Override
                public void onLog(String log) {
                    postLog(log);
                }

                @Override
                public void loadUrl(String url) {
                    // Pages that need parsing are wrapped, encoded, in the external parse service
                    // URL, so the sniffed result comes from the service page, not the original URL.
                    if (SniffWebViews.needsParse(url)) {
                        String serviceUrl = SniffWebViews.parseServiceUrl(url);
                        System.out.println(serviceUrl);
                        super.loadUrl(serviceUrl);
                    } else
                        super.loadUrl(url);
                }
            };
            ((OriWebView) this.webView).getWebView().getSettings().setBlockNetworkImage(true);
        } else {
            webView = new X5WebView(context) {
                @Override
                public void onPageStarted(String url) {
                    updateProgress(666);
                    if (!url.equals("about:blank"))
                        startSniffDialog();
                }

                @Override
                public void onPageFinished(String url) {
                    if (!url.equals("about:blank")) {
                        updateProgress(100);
                        onLog("进度100了，这个源很可能是有问题的");
                        onLog("再等几秒还是不行请换源试试！");
                    }
                }

                @Override
                public void onSniffed(String url, String[][] list) {
                    getSniffingListener().onSniffingResults(url, list);
                    updateProgress(666);
                    BackWebView.this.webView.loadUrl("about:blank");
                }

                @Override
                public void onProgressChanged(int progress) {
                    if (progress == 100) return;
                    updateProgress(progress);
                }

                @Override
                public void onLog(String log) {
                    postLog(log);
                }

                @Override
                public void loadUrl(String url) {
                    if (SniffWebViews.needsParse(url)) {
                        String serviceUrl = SniffWebViews.parseServiceUrl(url);
                        System.out.println(serviceUrl);
                        super.loadUrl(serviceUrl);
                    } else
                        super.loadUrl(url);
                }
            };
            ((X5WebView) this.webView).getWebView().getSettings().setBlockNetworkImage(true);
        }
    }

    /**
     * Runs only for the active back view and only while a Handler exists; for example, a progress
     * of 40 posts applyProgress(40), which sets the bar to 40 on the main thread.
     */
    private void updateProgress(int progress) {
        if (this != SniffWebViews.getBackWebView(true)) return;
        if (handler == null) return;
        handler.post(() -> applyProgress(progress));
    }

    /**
     * The null test is done once outside the lock and again inside it, because a 666 update may
     * null the dialog in between; the lock is on the class, so every instance shares it.
     */
    private void applyProgress(int progress) {
        if (dialog == null) return;
        synchronized (BackWebView.class) {
            if (dialog == null) return;
            // 666 表示嗅探结束，关闭对话框并清空日志
            if (progress == 666) {
                handler = null;
                dialog.dismiss();
                dialog = null;
                logBuilder.delete(0, logBuilder.length());
                return;
            }
            // If the dialog is not on screen, the value is dropped rather than stored for later.
            if (!dialog.isShowing()) return;
            ProgressBar progressBar = dialog.findViewById(progressBarId);
            if (progressBar != null)
                progressBar.setProgress(progress);
        }
    }

    /**
     * Closes the dialog and opens BrowserActivity on the page being sniffed. Title and URL are
     * read from the active back view before about:blank replaces them; in the other order the
     * browser would get the blank page.
     */
    private void openInBrowser(DialogInterface dialog, int which) {
        updateProgress(666);
        Bundle bundle = new Bundle();
        bundle.putString("title", SniffWebViews.getBackWebView(true).getWebView().getTitle());
        bundle.putString("url", SniffWebViews.getBackWebView(true).getWebView().getUrl());
        BaseApplication.launchActivity(
                BrowserActivity.class,
                bundle
        );
        SniffWebViews.getBackWebView(true).getWebView().loadUrl("about:blank");
    }

    /**
     * Handles the negative button: closes the dialog and loads about:blank on the active back
     * view, which stops the sniff.
     */
    private void stopSniffing(DialogInterface dialog, int which) {
        updateProgress(666);
        SniffWebViews.getBackWebView(true).getWebView().loadUrl("about:blank");
    }

    /**
     * The dialog is not cancelable, so a back key press is turned into a click on the stop button;
     * returning true consumes the press only while the dialog is showing.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                return true;
            }
        return false;
    }

    /**
     * Each entry is added on a new line with a "[*]" prefix, and the log view is then reset to the
     * full text held in logBuilder.
     */
    private void appendLog(String log) {
        if (dialog == null) return;
        synchronized (BackWebView.class) {
            if (dialog == null) return;
            if (!dialog.isShowing()) return;
            TextView logView = dialog.findViewById(logViewId);
            if (logView != null) {
                logView.setText(logBuilder.append("\n[*]").append(log).toString());
            }
        }
    }

    /**
     * Builds the dialog on whatever activity sits at the top of the app's activity stack. It must
     * run on the main thread, which is why startSniffDialog posts it instead of calling it.
     */
    private void showSniffDialog() {
        Activity activity = AppContextUtils.getActivityStack().peek();
        ScrollView root = new ScrollView(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout view = new LinearLayout(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        root.addView(view);
        // 进度
        {
            // 说明
            TextView progressLabel = new TextView(activity);
            progressLabel.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            progressLabel.setText("嗅探进度：");
            progressLabel.setTextIsSelectable(true);
            progressLabel.setPadding(68, 20, 68, 0);
            view.addView(progressLabel);
            // 进度条
            ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setPadding(68, 0, 68, 0);
            progressBar.setId(progressBarId = View.generateViewId());
            view.addView(progressBar);
        }
        // 日志
        {
            TextView logView = new TextView(activity);
            logView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            // The heading is appended to logBuilder rather than only set on the view, so later
            // appendLog calls keep it above their lines.
            logView.setText(logBuilder.append("嗅探日志：\n[*]开始嗅探，请等待...").toString());
            logView.setTextIsSelectable(true);
            logView.setPadding(68, 20, 68, 0);
            logView.setId(logViewId = View.generateViewId());
            view.addView(logView);
        }
        this.dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("嗅探中")
                .setView(root)
                .setPositiveButton("去网页看看", (dialog, which) ->
                        openInBrowser(dialog, which)
                )
                .setNegativeButton("停止嗅探", (dialog, which) ->
                        stopSniffing(dialog, which)
                )
                .create();
        // Taps outside the dialog can't close it; the key listener is attached only after show(),
        // and onDialogKey handles the back key.
        this.dialog.setCancelable(false);
        this.dialog.show();
        this.dialog.setOnKeyListener((dialog, keyCode, event) ->
                onDialogKey(dialog, keyCode, event)
        );
    }

    /**
     * Posts the line for appendLog only when this is the active back view and a Handler is live,
     * so a line written after a 666 is dropped.
     */
    private void postLog(String log) {
        if (this != SniffWebViews.getBackWebView(true)) return;
        if (handler == null) return;
        handler.post(() -> appendLog(log));
    }

    @SuppressLint("ResourceType")
    private void startSniffDialog() {
        // Each page start makes a new main-looper Handler, and this is what lets updateProgress
        // and postLog work again after an earlier 666.
        if (this != SniffWebViews.getBackWebView(true)) return;
        handler = new Handler(Looper.getMainLooper());
        handler.post(this::showSniffDialog);
    }

    public SniffingListener getSniffingListener() {
        return sniffingListener;
    }

    public QuateNoWebView getWebView() {
        return webView;
    }

    /**
     * onSniffed calls the listener with no null check, so it has to be set before the first page
     * load.
     */
    public void setSniffingListener(SniffingListener listener) {
        sniffingListener = listener;
    }
}
