/*
 * Adds the centered play button, sized by the start_button_size_normal dimension. It becomes
 * Jzvd's startButton, with the player as its click listener.
 */
package com.quateno.player.layout;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

/** The start/pause button in the middle. */
public class StartLayout {
    public final ImageView view;

    public StartLayout(VideoPlayer player) {
        view = new ImageView(player.getContext());
        // The library's start id lets the click, which VideoPlayer.onClick passes to Jzvd, be
        // recognized as the start button.
        view.setId(cn.jzvd.R.id.start);
        view.setImageResource(R.drawable.ic_play);
        int size = (int) player.getResources().getDimension(R.dimen.start_button_size_normal);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        view.setOnClickListener(player);
        player.addView(view);
        // KeyEventHelper and ReplayTextLayout click this field to play, pause or replay.
        player.startButton = view;
    }
}
