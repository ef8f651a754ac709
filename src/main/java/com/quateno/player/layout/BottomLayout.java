/*
 * Builds the bar along the player's bottom edge: current time, seek bar, total time, episode and
 * rotate buttons, and a full-screen button, from left to right. It then hands Jzvd's bottom
 * container, progress, time and full-screen fields these views so Jzvd's own code updates them.
 * The seek bar and the full-screen button report to the player itself.
 */
package com.quateno.player.layout;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quateno.player.VideoPlayer;
import com.quateno.video.R;

import base.common.util.ViewUtils;
import cn.jzvd.JZUtils;

/** Time, seek bar, episode list, full screen and screen rotation. */
public class BottomLayout {
    public final LinearLayout container;
    public final TextView playList;
    public final TextView currentTime;
    public final TextView totalTime;
    public final SeekBar seekBar;
    public final ImageView fullScreen;
    public final TextView phoneRotate;

    public BottomLayout(VideoPlayer player) {
        container = new LinearLayout(player.getContext());
        // 48 dp tall and pinned to the bottom, using FrameLayout params because the bar is added
        // straight to the player.
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp(player.getContext(), 48), Gravity.BOTTOM));
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setBackgroundColor(0x99000000);

        currentTime = TopLayout.label(player, container, "00:00");
        seekBar = new SeekBar(player.getContext());
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(player);
        // Zero width with weight 1 lets the seek bar take all the width the other views leave.
        container.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        totalTime = TopLayout.label(player, container, "00:00");
        playList = TopLayout.label(player, container, "选集");
        // PlayListLayout is looked up through layoutManager when the tap happens, so it only needs
        // to exist by then.
        playList.setOnClickListener(v -> player.layoutManager.playListLayout.show());
        phoneRotate = TopLayout.label(player, container, "转屏");
        // Switches between portrait and sensor landscape. Any orientation other than portrait
        // counts as landscape here, so the next tap goes to portrait.
        phoneRotate.setOnClickListener(v -> JZUtils.scanForActivity(player.getContext()).setRequestedOrientation(
                JZUtils.scanForActivity(player.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        fullScreen = new ImageView(player.getContext());
        // Reusing the library's full-screen id lets the click, which VideoPlayer.onClick passes to
        // Jzvd, be recognized as the full-screen button.
        fullScreen.setId(cn.jzvd.R.id.fullscreen);
        fullScreen.setImageResource(R.drawable.ic_fullscreen);
        fullScreen.setOnClickListener(player);
        // -1 is MATCH_PARENT, so the 40 dp wide button fills the bar's height.
        container.addView(fullScreen, new LinearLayout.LayoutParams(ViewUtils.dp(player.getContext(), 40), -1));

        player.addView(container);
        // From here on, Jzvd updates these views through its own fields.
        player.bottomContainer = container;
        player.progressBar = seekBar;
        player.currentTimeTextView = currentTime;
        player.totalTimeTextView = totalTime;
        player.fullscreenButton = fullScreen;
    }
}
