/*
 * Builds a 32 dp back icon pinned to the player's top-start corner, hidden at first, whose tap
 * calls Jzvd.backPress().
 */
package com.quateno.player.layout;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

import base.common.util.ViewUtils;
import cn.jzvd.Jzvd;

/** The back button of the small floating player. */
public class TinyBack {
    public final ImageView view;

    public TinyBack(VideoPlayer player) {
        view = new ImageView(player.getContext());
        view.setImageResource(R.drawable.ic_actionbar_back);
        int size = ViewUtils.dp(player.getContext(), 32);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        // INVISIBLE keeps its 32 dp square in the layout while it can be neither seen nor tapped.
        view.setVisibility(android.view.View.INVISIBLE);
        view.setOnClickListener(v -> Jzvd.backPress());
        player.addView(view);
    }
}
