/*
 * Adds a centered replay label that starts out gone. A top margin of twice the start button's size
 * puts it below that button, and a tap clicks the start button.
 */
package com.quateno.player.layout;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

/** "重播" under the start button once the video has ended; a tap plays it again. */
public class ReplayTextLayout {
    public final TextView view;

    public ReplayTextLayout(VideoPlayer player) {
        view = new TextView(player.getContext());
        view.setText("重播");
        view.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The cast happens before doubling. For example, a size of 52.5 px becomes 52 and gives
        // 104, not 105.
        params.topMargin = 2 * (int) player.getResources().getDimension(R.dimen.start_button_size_normal);
        view.setLayoutParams(params);
        view.setVisibility(android.view.View.GONE);
        // Replays through the start button's click so that Jzvd's own start handling runs.
        view.setOnClickListener(v -> player.startButton.performClick());
        player.addView(view);
    }
}
