package com.quateno.video.base;

import android.app.Activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quateno.player.VideoPlayer;
import com.quateno.video.data.source.DownloadCallback;

import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZDataSource;
import common.source.api.Category;
import common.source.impl.MovieCategory;
import common.source.impl.TvCategory;

public class SourceRegistry {
    /** The main screen's sources, in the home screen's order. */
    private static final List<Category> sources = Arrays.asList(new MovieCategory(), new TvCategory());

    public static List<Category> getSources() {
        return sources;
    }

    /**
     * Offers a sniffed video: play it in the built-in player with its headers and the page as
     * Referer, or download it through the callback.
     */
    public static void handleSniffedVideo(Activity activity, String referer, String title, String url,
                                          String[][] headers, Object extra, DownloadCallback callback) {
        // Order matters: item 0 plays, any other item downloads.
        String[] options = {"调用内置播放器播放", "下载视频"};
        new MaterialAlertDialogBuilder(activity).setTitle("嗅探成功：" + title).setItems(options, (dialog, which) -> {
            if (which == 0) {
                JZDataSource dataSource = new JZDataSource(url, title);
                // Each header needs a name and value; a later duplicate name overwrites an earlier
                // one, and the page's Referer is put last, so it wins.
                for (String[] header : headers) dataSource.headerMap.put(header[0], header[1]);
                if (referer != null) dataSource.headerMap.put("Referer", referer);
                VideoPlayer.startFullscreenDirectly(activity, VideoPlayer.class, dataSource);
            } else {
                // The file is always named after the title with ".mp4" appended.
                callback.download(url, title + ".mp4");
            }
        }).setNegativeButton("取消", null).show();
    }
}
