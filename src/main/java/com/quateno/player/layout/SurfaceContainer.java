package com.quateno.player.layout;

import android.widget.FrameLayout;

import com.quateno.player.VideoPlayer;

/** Holds the video's texture; a tap shows or hides the controls. */
public class SurfaceContainer {
    public final FrameLayout view;

    public SurfaceContainer(VideoPlayer player) {
        view = new FrameLayout(player.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Published on the player so the video texture is later added into this full-size frame.
        player.addView(view);
        player.textureViewContainer = view;
    }
}
