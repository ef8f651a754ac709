/*
 * Adds a spinner at the center of the player, the same size as the start button, which starts out
 * gone.
 */
package com.quateno.player.layout;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

/** Spins while the video prepares. */
public class LoadingProgressBar {
    public final ProgressBar view;

    public LoadingProgressBar(VideoPlayer player) {
        view = new ProgressBar(player.getContext());
        int size = (int) player.getResources().getDimension(R.dimen.start_button_size_normal);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Hidden at first; it must be made visible elsewhere while the video prepares.
        view.setVisibility(android.view.View.GONE);
        player.addView(view);
    }
}
