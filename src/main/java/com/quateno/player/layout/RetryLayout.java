/*
 * Adds a centered, hidden error label on a translucent blue background. A tap calls startVideo to
 * play the current source again.
 */
package com.quateno.player.layout;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quateno.player.VideoPlayer;

/** Shown after a playing error; a tap starts the video again. */
public class RetryLayout {
    public final TextView view;

    public RetryLayout(VideoPlayer player) {
        view = new TextView(player.getContext());
        view.setText("播放出错，点击重试");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC1565C0);
        view.setPadding(30, 20, 30, 20);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden at first; it must be shown elsewhere after an error.
        view.setVisibility(android.view.View.GONE);
        view.setOnClickListener(v -> player.startVideo());
        player.addView(view);
    }
}
