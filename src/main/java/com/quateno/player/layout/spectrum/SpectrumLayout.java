/*
 * Builds a hidden SpectrumView that fills the player and adds it to the player; clicking it can
 * toggle the player's controls.
 */
package com.quateno.player.layout.spectrum;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.quateno.player.VideoPlayer;

import base.common.util.ViewUtils;
import cn.jzvd.Jzvd;

public class SpectrumLayout {
    public final SpectrumView view;

    public SpectrumLayout(VideoPlayer player) {
        Context context = player.getContext();
        // Sizes are given in dp and converted to pixels for the current display.
        int radius = ViewUtils.dp(context, 9.0F);
        int blockWidth = ViewUtils.dp(context, 2.0F);
        int blockSpace = ViewUtils.dp(context, 2.0F);
        view = new SpectrumView(context, -9332, radius, blockWidth, blockSpace);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(-2317797);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> {
            int state = player.state;
            // Clicks toggle the controls only while the player is playing or paused; in any other
            // state they are ignored.
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
                player.layoutManager.toggleControlsLayout(true);
            }
        });
        player.addView(view);
    }
}
