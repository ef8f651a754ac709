/*
 * A Jzvd subclass that builds its views in code through LayoutManager instead of inflating a
 * layout file. It forwards Jzvd's screen, texture and buffer hooks to LayoutManager. Each state
 * hook calls toggleControlsLayout, with true only on pause. setUp turns any data source into a
 * VideoData whose current title is shown. A video without a picture opens a music spectrum, which
 * reset and clearFloatScreen close.
 */
package com.quateno.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.quateno.player.data.VideoData;
import com.quateno.player.helper.KeyEventHelper;
import com.quateno.player.manager.LayoutManager;

import java.util.Map;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/**
 * The app's player: Jzvd's playing logic with the UI that LayoutManager builds and draws.
 */
public class VideoPlayer extends Jzvd {
    /**
     * Set in setUp before super.setUp runs. PlayListLayout reads it to list the episodes.
     */
    public VideoData videoData;
    /**
     * Set in init. Every layout reaches the others through this field.
     */
    public LayoutManager layoutManager;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Remote and keyboard keys go to the full-screen video first. */
    public static boolean handleKeyEvent(KeyEvent event) {
        return KeyEventHelper.handle(event);
    }

    @Override
    public int getLayoutId() {
        // 0 means there is no layout resource; the overridden init builds the views instead.
        return 0;
    }

    /**
     * Builds the UI through LayoutManager; its layouts hand Jzvd's view fields their views, with
     * this player as their click and seek listener.
     */
    @Override
    public void init(Context context) {
        layoutManager = LayoutManager.get(this);
        // The listeners below are attached to container fields that the layouts fill in, so those
        // layouts must be built first.
        layoutManager.init();
        bottomContainer.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
        // The screen size is read once here and is not updated here after a rotation.
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // Set by hand because super.init is never called.
        state = STATE_IDLE;
    }

    /** A detail's episodes bring their VideoData; a plain address gets one of its own. */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // This data source type already carries a VideoData with its episode lists.
        if (jzDataSource instanceof jin._03_player.JZDataSource) {
            videoData = ((jin._03_player.JZDataSource) jzDataSource).getVideoData();
        } else {
            // Any other source gets a one-episode VideoData, with headerMap flattened into pairs.
            // For example, {Referer=x} becomes [[Referer, x]].
            String[][] headers = new String[jzDataSource.headerMap.size()][];
            int i = 0;
            for (Map.Entry<String, String> header : jzDataSource.headerMap.entrySet())
                headers[i++] = new String[]{header.getKey(), header.getValue()};
            // String.valueOf turns a null current URL into the text "null" instead of throwing.
            videoData = new VideoData(jzDataSource.title, String.valueOf(jzDataSource.getCurrentUrl()), headers);
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // This works because videoData was already set above, whichever branch ran.
        layoutManager.setVideoTitle(videoData.getCurrentTitle());
    }

    @Override
    public void onClick(View v) {
        if (v == textureViewContainer) {
            // A tap on the picture reaches the controls only while playing or paused. Other
            // clicks, such as the start and full-screen buttons, go to Jzvd.
            if (state == STATE_PLAYING || state == STATE_PAUSE) layoutManager.toggleControlsLayout(true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        layoutManager.toggleControlsLayout(false);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        layoutManager.toggleControlsLayout(false);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        layoutManager.toggleControlsLayout(false);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        layoutManager.toggleControlsLayout(true);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        layoutManager.toggleControlsLayout(false);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The end-of-video time text is updated before the controls are toggled.
        layoutManager.changeTimeTextInTheEnd();
        layoutManager.toggleControlsLayout(false);
    }

    @Override
    public void setScreenNormal() {
        // super is never called, so LayoutManager alone handles each screen mode.
        layoutManager.setScreenNormal();
    }

    @Override
    public void setScreenFullscreen() {
        layoutManager.setScreenFullscreen();
    }

    @Override
    public void setScreenTiny() {
        layoutManager.setScreenTiny();
    }

    @Override
    public void addTextureView() {
        layoutManager.addTextureView();
        // Jzvd's textureView field is read back after adding, so it points at the view that
        // LayoutManager actually placed.
        textureView = layoutManager.getTextureView();
    }

    /** A video with no picture is music: it gets the spectrum. */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        layoutManager.onVideoSizeChanged(width, height);
        // A width or height of 0 means there is no picture, as with an audio-only stream.
        if (width == 0 || height == 0) layoutManager.openMusicSpectrum();
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        layoutManager.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void reset() {
        // The spectrum closes before super.reset, so it never outlives the media.
        LayoutManager.closeMusicSpectrum();
        super.reset();
    }

    /** Back from a direct full screen releases the media without reset(), so the spectrum closes here too. */
    @Override
    public void clearFloatScreen() {
        LayoutManager.closeMusicSpectrum();
        super.clearFloatScreen();
    }
}
