/*
 * Builds the 48 dp translucent bar across the player's top, with a back button, a title that takes
 * the leftover width and three labels. Each label tap advances a cycle and rewrites its own text.
 * The speed steps through SPEEDS, the rotation turns in 90-degree steps stored on the player, and
 * the display type steps through Jzvd's global setting.
 */
package com.quateno.player.layout;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

import base.common.util.ViewUtils;
import cn.jzvd.Jzvd;

/** Back, title, and the full-screen buttons for speed, rotation and display type. */
public class TopLayout {
    /**
     * Tap order of play speeds; index 0 matches the starting label "倍速 1.0", and after 0.75 the
     * cycle wraps back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.5f, 0.75f};
    /**
     * Indexed by Jzvd.VIDEO_IMAGE_DISPLAY_TYPE, which must stay within 0 to 3 for the label lookup
     * to succeed.
     */
    private static final String[] DISPLAY_TYPES = {"适应", "填充", "裁剪", "原始"};
    public final LinearLayout container;
    public final TextView title;
    public final ImageView backButton;
    public final TextView videoSpeed;
    public final TextView videoRotate;
    public final TextView displayType;
    private int speedIndex;

    public TopLayout(VideoPlayer player) {
        container = new LinearLayout(player.getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp(player.getContext(), 48), Gravity.TOP));
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setBackgroundColor(0x99000000);

        backButton = new ImageView(player.getContext());
        backButton.setImageResource(R.drawable.ic_actionbar_back);
        backButton.setOnClickListener(v -> Jzvd.backPress());
        container.addView(backButton, new LinearLayout.LayoutParams(ViewUtils.dp(player.getContext(), 40), -1));

        title = new TextView(player.getContext());
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        container.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        videoSpeed = label(player, container, "倍速 1.0");
        videoSpeed.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            // The speed reaches the engine only when a media interface exists; the index and label
            // advance either way.
            if (player.mediaInterface != null) player.mediaInterface.setSpeed(SPEEDS[speedIndex]);
            videoSpeed.setText("倍速 " + SPEEDS[speedIndex]);
        });
        videoRotate = label(player, container, "旋转");
        videoRotate.setOnClickListener(v -> {
            // For example 270 + 90 = 360 and 360 % 360 = 0, so the angle stays among 0, 90, 180
            // and 270. It is stored even when no texture view exists yet.
            player.videoRotation = (player.videoRotation + 90) % 360;
            if (player.textureView != null) player.textureView.setRotation(player.videoRotation);
        });
        displayType = label(player, container, DISPLAY_TYPES[Jzvd.VIDEO_IMAGE_DISPLAY_TYPE]);
        displayType.setOnClickListener(v -> {
            // Advances the shared display type, wrapping 3 back to 0, then reads it back for the
            // label.
            Jzvd.setVideoImageDisplayType((Jzvd.VIDEO_IMAGE_DISPLAY_TYPE + 1) % DISPLAY_TYPES.length);
            displayType.setText(DISPLAY_TYPES[Jzvd.VIDEO_IMAGE_DISPLAY_TYPE]);
        });
        player.addView(container);
        player.topContainer = container;
    }

    /** A white label added to a bar of the player. */
    static TextView label(VideoPlayer player, LinearLayout bar, String text) {
        TextView view = new TextView(player.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Padding is in raw pixels, not dp.
        view.setPadding(20, 0, 20, 0);
        bar.addView(view);
        return view;
    }
}
