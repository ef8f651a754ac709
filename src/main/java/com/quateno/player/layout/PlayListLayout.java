/*
 * Adds a 200 dp column at the player's right edge that lists the episodes of the selected source;
 * it stays hidden until show runs. show builds a new adapter from player.videoData each time.
 * Tapping an episode hides the column, records the choice in videoData, switches the player to
 * that episode from the start, and updates the title.
 */
package com.quateno.player.layout;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.player.VideoPlayer;
import com.quateno.player.data.VideoData;
import com.quateno.player.data.VideoInfo;
import com.quateno.player.data.VideoPlay;
import com.quateno.video.R;

import java.util.ArrayList;
import java.util.List;

import base.common.util.ViewUtils;
import cn.jzvd.JZDataSource;
import jin._03_player.item.PlayListAdapter;

/** The episodes of the playing source at the right edge; a tap plays that episode. */
public class PlayListLayout {
    public final RecyclerView view;
    private final VideoPlayer player;

    public PlayListLayout(VideoPlayer player) {
        this.player = player;
        view = new RecyclerView(player.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dp(player.getContext(), 200), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        view.setBackgroundColor(0xCC000000);
        view.setLayoutManager(new LinearLayoutManager(player.getContext()));
        view.setVisibility(View.GONE);
        player.addView(view);
    }

    public void show() {
        VideoData videoData = player.videoData;
        // With no sources there is nothing to list, so the column stays hidden.
        if (videoData.getPlayList().isEmpty()) return;
        int listPosition = videoData.getPlayListPosition();
        VideoPlay play = videoData.getPlayList().get(listPosition);
        List<VideoInfo> episodes = new ArrayList<>();
        // Copied into a List one episode at a time, because the adapter takes a List of VideoInfo.
        for (int i = 0; i < play.size(); i++) episodes.add(play.get(i));
        PlayListAdapter adapter = new PlayListAdapter(R.layout.item_play_list, episodes);
        adapter.setOnItemClickListener((a, v, position) -> {
            view.setVisibility(View.GONE);
            // listPosition is the value read when show ran, so the choice stays within the source
            // being listed.
            videoData.choice(listPosition, position);
            // A seek position of 0 starts the chosen episode from the beginning.
            player.changeUrl(new JZDataSource(videoData.getCurrentUrl(), videoData.getCurrentTitle()), 0);
            // The title is read after the choice, so it names the new episode.
            player.layoutManager.setVideoTitle(videoData.getCurrentTitle());
        });
        view.setAdapter(adapter);
        view.setVisibility(View.VISIBLE);
    }
}
