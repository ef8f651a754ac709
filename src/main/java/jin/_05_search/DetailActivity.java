/*
 * Shows one search result's detail, built from a JSON string in the intent: its title, a
 * collapsible description, one tab per "downList" source and the episodes of the selected tab.
 * Tapping an episode records its index and title, then asks the SearchSource from the intent to
 * resolve it with a UrlHandleCallback for this activity. showPlayOptions acts on a resolved URL.
 * For music it builds a file name and either opens a URL template or downloads. For video it
 * offers built-in playback, two external players, a generated browser page, a download or a copy.
 * The options menu saves the raw detail JSON as a subscription file under the Online directory.
 */
package jin._05_search;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.quateno.video.base.BaseActivity;
import jin._00_love.item.PlaintextAdapter;
import jin._00_love.item.SearchResultItem;
import jin._02_downloader.core.DownloadHelper;
import jin._03_player.JZDataSource;
import com.quateno.player.VideoPlayer;
import jin._05_search.source.SearchSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.ClipboardUtils;
import common.util.DialogUtils;
import common.util.PrefsUtils;
import common.util.QqGroupUtils;
import common.util.StorageUtils;
import common.util.ToastUtils;

/**
 * 显示关于具体详情
 */
public class DetailActivity extends BaseActivity {

    /**
     * Episodes of the current tab, each a name plus that episode's JSON string. The list is
     * cleared and refilled on every tab change and shared with the adapter.
     */
    private List<SearchResultItem> items = new ArrayList<>();
    /**
     * Index into "downList" of the chosen tab. Together with selectedIndex it is passed to
     * JZDataSource for the built-in player.
     */
    private int tabIndex = 0;
    /**
     * Position of the last tapped episode within the current tab.
     */
    private int selectedIndex;
    private RecyclerView recyclerView;
    /**
     * Holds the TextCollapser so each tap on the collapsed text can post it again.
     */
    private Runnable textRunnable;
    /**
     * Whether the description is shown in full. It is flipped on each tap once the text has been
     * collapsed.
     */
    private boolean expanded;
    JSONObject detail;
    /**
     * Read from "type"; showPlayOptions acts only on "music" and "video", and only "video" can be
     * subscribed.
     */
    String type;
    /**
     * Kept unparsed so a subscription file stores exactly the received JSON.
     */
    String detailJson;
    /**
     * Set on each episode tap as title, "$" and episode name, for example "Show$Ep 1". Used as the
     * video download name and the browser page title.
     */
    String episodeTitle;
    String title;

    /**
     * 显示各播放选项
     */
    final void showPlayOptions(String url) {
        // Types other than "music" or "video" do nothing. type must already be parsed, so this is
        // valid only after onCreate succeeded.
        switch (type) {
            case "music":
                // Slashes become "$" so the title can be a file name, and the result is cut to at
                // most 35 characters.
                String fileName = title.replace("/", "$");
                fileName = fileName.length() > 35 ? fileName.substring(0, 35) : fileName;
                boolean swapSongAndSinger = PrefsUtils.getBoolean("pref_song_singer", false);// 交换歌名与歌手的顺序
                // With the preference on, "Song - Singer" becomes "Singer - Song", splitting at
                // the first " - ".
                if (swapSongAndSinger && fileName.contains(" - ")) {
                    fileName = fileName.substring(fileName.indexOf(" - ") + 3)
                            + " - " + fileName.substring(0, fileName.indexOf(" - "));
                }
                // A URL with the %title% placeholder is treated as a template and opened with the
                // file name filled in, instead of being downloaded.
                if (url.contains("%title%")) {
                    QqGroupUtils.openUrl(url.replace("%title%", fileName));
                } else {
                    // The extension comes from the URL's file name and is appended to the built
                    // name. No file name aborts the download; no extension saves under the bare
                    // name.
                    String downloadExt = StorageUtils.getFileName(url);
                    if (downloadExt == null) {
                        return;
                    }
                    downloadExt = StorageUtils.getExtension(downloadExt);
                    if (downloadExt == null) {
                        downloadExt = "";
                    }
                    DownloadHelper.getInstance().download(url, fileName + downloadExt);
                }
                break;
            case "video":
                // The switch below matches each position 0–5 in this array, so reordering items
                // needs matching cases.
                String[] webPlay = new String[]{"调用内置播放器播放", "调用MX播放", "调用VLC播放", "调用浏览器播放", "下载视频", "复制视频链接"};
                new MaterialAlertDialogBuilder(this).setItems(webPlay, (dialog, which) -> {
                    Intent video;
                    switch (which) {
                        case 0:
                            // The built-in player receives the whole detail plus tab and episode
                            // indices, not the resolved url.
                            VideoPlayer.startFullscreenDirectly(this, VideoPlayer.class, new JZDataSource(detail, tabIndex, selectedIndex));
                            break;
                        case 1:
                            try {
                                video = new Intent();
                                video.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(url);
                                video.setDataAndType(uri, "video/*");
                                // An explicit component targets one external player package. If
                                // that player is absent, startActivity throws and the toast is
                                // shown.
                                video.setClassName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.pro.ActivityScreen");
                                video.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(video);
                            } catch (Exception e) {
                                ToastUtils.show("你可能没安装MX播放器专业版");
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                video = new Intent();
                                video.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(url);
                                video.setDataAndType(uri, "video/*");
                                video.setClassName("org.videolan.vlc", "org.videolan.vlc.StartActivity");
                                video.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(video);
                            } catch (Exception e) {
                                ToastUtils.show("你可能没安装VLC播放器");
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            // Builds a minimal page with a video element that has controls and
                            // autoplay. The episode title and URL are HTML-escaped before they are
                            // substituted in.
                            String html = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/><title>{title}</title></head><body><div id=\"a1\" class=\"content\" style=\"\"> <video src=\"{src}\" controls=\"controls\" autoplay=\"autoplay\" width=\"100%\" height=\"100%\" poster=\"image/loading_wap.gif\"></video></div></body></html>";
                            html = html.replace("{title}", TextUtils.htmlEncode(episodeTitle));
                            html = html.replace("{src}", TextUtils.htmlEncode(url));
                            // The page is written to /QuateNo/a.html. The view intent below is
                            // sent whether or not this write succeeded.
                            if (!StorageUtils.writeFile(new File(StorageUtils.getAbsolutePath("/QuateNo/a.html")), html)) {
                                ToastUtils.show("文件 /QuateNo/a.html 创建失败，请重试");
                            }
                            try {
                                video = new Intent();
                                video.setAction(Intent.ACTION_VIEW);
                                video.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Opens the same file through the root storage path entry, with
                                // the Uri built by StorageUtils.
                                video.setData(StorageUtils.getUriForFile(video, new File(StorageUtils.storagePaths.get(StorageUtils.rootKey) + "/QuateNo/a.html")));
                                startActivity(video);
                            } catch (Exception e) {
                                ToastUtils.show("你可能没安装浏览器");
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            // Video downloads are named after the episode title plus ".mp4",
                            // whatever format the URL points to.
                            DownloadHelper.getInstance().download(url, episodeTitle + ".mp4");
                            break;
                        case 5:
                            ClipboardUtils.copy(url);
                            ToastUtils.show("复制成功");
                            break;
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * 加载当前tab对应的剧集列表，点击剧集后交给数据源解析播放地址
     */
    private void loadEpisodes(JSONArray downList, SearchSource searchSource) {
        try {
            items.clear();// 一种切换数据源的方式
            // Each "downListInfo" entry's "name" becomes the row text. The whole entry JSON
            // becomes the key handed to urlHandle.
            JSONArray infos = downList.getJSONObject(tabIndex).getJSONArray("downListInfo");
            for (int i = 0; i < infos.length(); i++) {
                JSONObject jsonObj = infos.getJSONObject(i);
                String name = jsonObj.getString("name");
                items.add(new SearchResultItem(name, jsonObj.toString()));
            }
            // A new adapter over the same items list is set on every tab switch. With isFirstOnly
            // false, the load animation plays again whenever a row is bound.
            BaseQuickAdapter adapter = new PlaintextAdapter(2131492929, items);
            adapter.openLoadAnimation(5);
            adapter.isFirstOnly(false);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // selectedIndex and episodeTitle are set before urlHandle so later play options
                // apply to this episode.
                selectedIndex = position;
                episodeTitle = title + "$" + items.get(position).getName();
                searchSource.urlHandle(this, items.get(position).getKey(), new UrlHandleCallback(this));
            });
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays. Otherwise all videos are
        // released before finishing.
        if (VideoPlayer.backPress()) {
            return;
        }
        VideoPlayer.releaseAllVideos();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        initToolbar();
        Intent intent = getIntent();
        detailJson = intent.getStringExtra("detail");
        // The search source arrives serialized in the intent and is captured by both the tab
        // listener and the episode click listener.
        SearchSource searchSource = (SearchSource) intent.getSerializableExtra("iSearch");
        try {
            // "type", "title", "text" and "downList" are all required. A missing one ends setup
            // here, and the exception is only logged.
            detail = new JSONObject(detailJson);// 获取详情传来的json
            type = detail.getString("type");
            title = detail.getString("title");
            String content = detail.getString("text");
            Toolbar toolbar = findViewById(2131296449);
            // Replaces the placeholder title that initToolbar set with the item's own title.
            toolbar.setTitle(title);
            final TextView textView = findViewById(2131296675);
            ViewTreeObserver vto = textView.getViewTreeObserver();
            // The text is set only after the first layout pass, so the TextView has a width. The
            // collapser is posted so it runs once the new text has a Layout to count lines in. The
            // listener then removes itself so this happens once.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {// 布局完成后设置文本并处理折叠显示
                    textView.setText(content);
                    textRunnable = new TextCollapser(textView, content);
                    textView.post(textRunnable);
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            TabLayout tabLayout = findViewById(2131296618);
            recyclerView = findViewById(2131296547);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            JSONArray downList = detail.getJSONArray("downList");// 详情返回的视频资源列表
            // With one source the tabs are hidden and tab 0 is used. Otherwise each tab stores its
            // downList index as its tag. An empty list adds no tabs, and loading index 0 throws
            // and is logged.
            if (downList.length() == 1) {
                tabLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < downList.length(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(downList.getJSONObject(i).getString("title"));
                    tab.setTag(i);
                    tabLayout.addTab(tab);
                }
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tag, not the tab's position, gives the downList index.
                    tabIndex = (Integer) tab.getTag();
                    loadEpisodes(downList, searchSource);
                }
            });
            // The tabs were added before this listener, so no selection callback has fired yet.
            // This call loads tab 0 directly.
            loadEpisodes(downList, searchSource);//加载资源列表
            // Making the text, tabs and list focusable lets key navigation reach them.
            textView.setFocusableInTouchMode(true);
            textView.setFocusable(true);
            tabLayout.setFocusableInTouchMode(true);
            tabLayout.setFocusable(true);
            recyclerView.setFocusableInTouchMode(true);
            recyclerView.setFocusable(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558401, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (textRunnable != null) {
            textRunnable = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item starts this flow. The subscription file is named after the title inside
        // the Online directory.
        File file = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Online/" + title + ".video"));
        File onlineDir = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Online"));
        // The checks run in order: a title that resolves outside Online, for example one
        // containing "../"; an existing file; a type other than video. Only then is confirmation
        // asked.
        if (!isInsideDir(onlineDir, file)) {
            ToastUtils.show("添加失败");
        } else if (file.exists()) {
            ToastUtils.show("该订阅已存在");
        } else if (!type.equals("video")) {
            ToastUtils.show("只能订阅视频");
        } else {
            DialogUtils.showConfirm("通知", "是否添加到订阅", "是", "否", new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Writes the untouched JSON received in the intent, which can later rebuild
                    // this page.
                    if (StorageUtils.writeFile(file, detailJson)) {
                        ToastUtils.show("添加成功");
                    } else {
                        ToastUtils.show("添加失败");
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        return true;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Canonical paths resolve "." and "..". A separator is then appended, so
            // "/x/Online2/a" does not count as inside "/x/Online". An IOException counts as
            // outside.
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity lifecycle: pause here, resume in onResume.
        VideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayer.goOnPlayOnResume();
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(2131296449);// 找到 Toolbar 并且设上 Title
        toolbar.setTitle("详情");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {// 给左上角加上一个返回的图标
            // The back icon is tinted with a color resource using SRC_ATOP before it becomes the
            // up indicator.
            Drawable up = ContextCompat.getDrawable(this, 2131230747);
            up.setColorFilter(getResources().getColor(2131099701), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(up);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Navigation finishes the activity directly, without the video release that onBackPressed
        // performs.
        toolbar.setNavigationOnClickListener(v -> DetailActivity.this.finish());
    }

    /**
     * textview收缩的显示回调。超过3行时只显示前3行，点击后在展开与收起之间切换
     */
    private class TextCollapser implements Runnable {

        private TextView textView;
        private String text;

        TextCollapser(TextView textView, String content) {
            this.textView = textView;
            this.text = content;
        }

        /**
         * Each run shows either the full text with the expanded icon, or the first 3 laid-out
         * lines, ended with "..." and the collapsed icon. The click listener is attached only in
         * the collapsing branch, so text of 3 lines or fewer never toggles.
         */
        private void collapse() {
            Layout layout = textView.getLayout();
            int lineCount = textView.getLineCount();
            try {
                if (expanded) {
                    setTextWithIcon(this.text + "\u3000 ", true);
                } else if (lineCount > 3) {//  保留3行
                    StringBuilder subBuilder = new StringBuilder();
                    // Line bounds come from the current Layout, so they follow the real wrapping
                    // width rather than newline characters.
                    for (int j = 0; j < 3; j++) {
                        subBuilder.append(textView.getText().subSequence(layout.getLineStart(j), layout.getLineEnd(j)));
                    }
                    // 去掉末尾3个字符，再加上省略号
                    int n = subBuilder.length() - 3;
                    // For example, 3 lines totalling 60 characters keep 57, then add "...", the
                    // ideographic space and the icon slot.
                    setTextWithIcon(subBuilder.toString().substring(0, n) + "...\u3000 ", false);
                    textView.setOnClickListener(view -> {
                        expanded = !expanded;
                        // Posting the same runnable again re-renders the text using the new
                        // expanded value.
                        textView.post(textRunnable);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 展开和收缩时显示不同的图片
        private void setTextWithIcon(String text, boolean isExpanded) {
            // The ImageSpan covers only the last character, so callers end the text with a
            // placeholder space. Which drawable is used depends on isExpanded.
            SpannableString msgSpanned = new SpannableString(text);
            Drawable drawable;
            // The theme-aware getDrawable overload is used from Lollipop on, and the older one
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(isExpanded ? 2131230825 : 2131230824, null);
            } else {
                drawable = getResources().getDrawable(isExpanded ? 2131230825 : 2131230824);
            }
            // Bounds use the drawable's minimum size; without bounds the span would draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            msgSpanned.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(msgSpanned);
        }

        @Override
        public void run() {
            // A null view or empty description skips rendering, so no click listener is ever
            // attached.
            if (textView == null || TextUtils.isEmpty(text)) {
                return;
            }
            collapse();
        }
    }
}
