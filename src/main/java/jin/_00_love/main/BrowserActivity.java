/*
 * Opens a site's page in a web view and, when a video address is found there, offers a dialog to
 * play, download or copy it. The site comes from the "finderWebsite" extra: its key is loaded as
 * the URL and its name titles the toolbar. Two sources feed the dialog, the analysis helper and
 * the sniffing listener, and both call showVideoDialog with the URL they found. Back presses go
 * first to the player, then to the page history, and only then close the screen.
 */
package jin._00_love.main;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.quateno.video.R;

import com.quateno.video.base.BaseActivity;
import jin._00_love.item.SearchResultItem;
import jin._02_downloader.core.DownloadHelper;
import com.quateno.player.VideoPlayer;
import jin._04_browser.customize.AnalysisVideoFWebView;
import jin._04_browser.customize.AnalysisVideoHelper;

import common.util.ClipboardUtils;
import common.util.ToastUtils;

public class BrowserActivity extends BaseActivity {
    private AnalysisVideoFWebView webView;
    private SearchResultItem site;

    private void showVideoDialog(String videoURL) {
        // The title is read once, when the dialog is built. It is reused for the button labels,
        // the player title and the download file name.
        String title = webView.getTitle();

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(50, 50, 50, 50);

        // The dialog is created before the buttons so their click handlers can dismiss it. The
        // buttons then go into linearLayout, which is already the dialog's view.
        androidx.appcompat.app.AlertDialog alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle("嗅探成功")
                .setView(linearLayout)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();

        Button playButton = new MaterialButton(this);
        playButton.setText("观看视频：" + title);
        playButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        playButton.setOnClickListener(v -> {
            VideoPlayer.startFullscreenDirectly(BrowserActivity.this, VideoPlayer.class, videoURL, title);
            alertDialog.dismiss();
        });
        linearLayout.addView(playButton);

        Button downloadButton = new MaterialButton(this);
        downloadButton.setText("下载视频：" + title);
        downloadButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        downloadButton.setOnClickListener(v -> {
            // Saves under the page title plus ".mp4", so a page titled "Clip" is saved as
            // "Clip.mp4".
            DownloadHelper.getInstance().download(videoURL, title + ".mp4");
            alertDialog.dismiss();
        });
        linearLayout.addView(downloadButton);

        Button copyButton = new MaterialButton(this);
        copyButton.setText("复制视频链接");
        copyButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Unlike play and download, copying leaves the dialog open, so another choice can still be
        // made.
        copyButton.setOnClickListener(v -> {
            ClipboardUtils.copy(videoURL);
            ToastUtils.show("复制成功");
        });
        linearLayout.addView(copyButton);

        alertDialog.show();
    }

    @Override public void onBackPressed() {
        // The player gets the back press first. Only if it returns false does the web view step
        // back through its history.
        if (VideoPlayer.backPress()) return;
        if (webView.canGoBack()) webView.goBack();
        else {
            // With no page left to go back to, all playback is stopped before the activity ends.
            VideoPlayer.releaseAllVideos();
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initToolbar, which uses the site's name as the title.
        site = (SearchResultItem) getIntent().getSerializableExtra("finderWebsite");
        setContentView(R.layout.activity_browser);
        initToolbar();
        webView = findViewById(R.id.browser_webview);
        webView.setProgressBarId(R.id.browser_progress);
        webView.setAnalysisVideoBWebView(AnalysisVideoHelper.create(BrowserActivity.this::showVideoDialog));
        webView.addJavascriptBridge(this);
        webView.setSniffingListener(BrowserActivity.this::showVideoDialog);
        webView.loadUrl(site.getKey());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override protected void onPause() {
        super.onPause();
        VideoPlayer.goOnPlayOnPause();
    }

    @Override protected void onResume() {
        super.onResume();
        VideoPlayer.goOnPlayOnResume();
        webView.reportVideoBounds();
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(site.getName());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Drawable backIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_actionbar_back);
            backIcon.setColorFilter(getResources().getColor(R.color.font), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backIcon);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The navigation arrow closes the screen directly, skipping the player and history checks
        // in onBackPressed.
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
