package com.quateno.player.layout;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quateno.player.VideoPlayer;

/** A column at the right edge for extra player functions; it follows the bottom bar. */
public class FunctionLayout {
    public final LinearLayout container;

    public FunctionLayout(VideoPlayer player) {
        container = new LinearLayout(player.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // Centred on the right edge and sized by whatever is added to it.
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        player.addView(container);
    }
}
