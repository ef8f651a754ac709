package com.quateno.video.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quateno.browser.webviews.ForeWebView;
import com.quateno.player.VideoPlayer;
import com.quateno.video.R;
import com.quateno.video.Strings;
import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.SourceRegistry;
import com.quateno.video.data.source.DownloadCallback;

import common.util.ToastUtils;

public class BrowserActivity extends BaseActivity {

    private ForeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra(Strings.decode(""));
        String url = getIntent().getStringExtra(Strings.decode(""));

        setContentView(R.layout.activity_main);
        LinearLayout linearLayout = findViewById(R.id.webViewLayout);
        boolean webViewFlag = SettingActivity.getPrefs().getBoolean(Strings.decode(""), false);
        webView = new ForeWebView(this, webViewFlag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        linearLayout.addView(webView);

        initTitleBar(title, (it) -> openCurrentUrlExternally(it), null, null, true);
        webView.setProgressBarId(R.id.progressBar);
        webView.getWebView().init(this);
        webView.setSniffingListener((method, headers) -> {
            if(SettingActivity.getPrefs().getBoolean(Strings.decode(""), false)) {
                showSniffResults(method, headers);
            }
        });
        webView.getWebView().loadUrl(url);
    }

    private void openCurrentUrlExternally(View ignored) {
        try {
            Intent intent = new Intent();
            intent.setAction(Strings.decode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(webView.getWebView().getUrl()));
            if(intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, Strings.decode("")));
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            ToastUtils.show(Strings.decode(""));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(VideoPlayer.handleKeyEvent(event)) return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if(VideoPlayer.backPress()) return;
        if(webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            VideoPlayer.releaseAllVideos();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayer.goOnPlayOnResume();
    }

    private void showSniffResults(String method, String[][] headers) {
        String title = this.webView.getWebView().getTitle();
        String referer = this.webView.getWebView().getUrl();
        SourceRegistry.handleSniffedVideo(this, referer, title, method, headers, null, new DownloadCallback());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView != null) {
            webView.getWebView().destroy();
            webView = null;
        }
    }
}
