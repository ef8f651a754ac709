/*
 * Adds a 40 dp lock button at the player's left edge, set in by half its size and invisible at
 * first. Each tap flips isLock and swaps the icon. Locking dismisses the controls but keeps this
 * button visible; unlocking hides it and then calls toggleControlsLayout(true).
 */
package com.quateno.player.layout;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

import base.common.util.ViewUtils;

/** Locks the controls: while locked only this button answers a tap. */
public class LockLayout {
    public final ImageView view;
    /**
     * Flipped on each tap of the button.
     */
    public boolean isLock;

    public LockLayout(VideoPlayer player) {
        view = new ImageView(player.getContext());
        view.setImageResource(R.drawable.ic_unlocked);
        int size = ViewUtils.dp(player.getContext(), 40);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        // The margin is half the button's size. For example, at density 2 the button is 80 px and
        // sits 40 px in from the edge.
        params.leftMargin = size / 2;
        view.setLayoutParams(params);
        view.setVisibility(View.INVISIBLE);
        view.setOnClickListener(v -> {
            isLock = !isLock;
            view.setImageResource(isLock ? R.drawable.ic_locked : R.drawable.ic_unlocked);
            if (isLock) {
                player.layoutManager.dismissControlView();
                // Made visible after the controls are dismissed, so the button stays on screen for
                // unlocking.
                view.setVisibility(View.VISIBLE);
            } else {
                // The lock button's visibility marks shown controls, so it is hidden to show them.
                view.setVisibility(View.INVISIBLE);
                player.layoutManager.toggleControlsLayout(true);
            }
        });
        player.addView(view);
    }
}
