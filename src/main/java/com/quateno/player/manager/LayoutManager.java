/*
 * Builds the overlay views of a video player and decides which of them show for each mix of screen
 * mode, playback state and lock. A manager comes from get() and must have init() called before any
 * other method, since every layout field stays null until then. The screen setters record the mode
 * on the player and then run toggleControlsLayout, which reads the player's state and screen and
 * applies all visibilities in one pass. addTextureView creates the view that renders video and
 * gives its surface callbacks to the player's media interface. A separate handler loop feeds
 * random values to a spectrum view while the static music flag stays set.
 */
package com.quateno.player.manager;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quateno.player.VideoPlayer;
import com.quateno.player.helper.KeyEventHelper;
import com.quateno.player.layout.BottomLayout;
import com.quateno.player.layout.FunctionLayout;
import com.quateno.player.layout.LoadingProgressBar;
import com.quateno.player.layout.LockLayout;
import com.quateno.player.layout.PlayListLayout;
import com.quateno.player.layout.ReplayTextLayout;
import com.quateno.player.layout.RetryLayout;
import com.quateno.player.layout.StartLayout;
import com.quateno.player.layout.SurfaceContainer;
import com.quateno.player.layout.TinyBack;
import com.quateno.player.layout.TopLayout;
import com.quateno.player.layout.spectrum.SpectrumLayout;
import com.quateno.video.util.OrientationHelper;

import java.util.Random;

import cn.jzvd.JZTextureView;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

/**
 * 控制View的层级和管理View的状态
 */
public class LayoutManager {
    /** 播放背景音乐模式 */
    public static boolean isPlayMusic = false;

    /**
     * The hosting player; its screen, state, videoData and videoRotation fields drive every
     * visibility decision here.
     */
    public VideoPlayer videoPlayer;

    public SurfaceContainer surfaceContainer;
    public TopLayout topLayout;
    public BottomLayout bottomLayout;
    public FunctionLayout functionLayout;
    public StartLayout startLayout;
    public ReplayTextLayout replayTextLayout;
    public RetryLayout retryLayout;
    public LoadingProgressBar loadingProgressBar;
    public TinyBack tinyBack;
    public SpectrumLayout spectrumLayout;
    public PlayListLayout playListLayout;
    public LockLayout lockLayout;

    /**
     * Drives the spectrum loop; it is replaced on each openMusicSpectrum call and set to null by
     * the loop once the music flag is cleared.
     */
    private Handler spectrumHandler;

    // the core control of video
    public JZTextureView textureView;

    /**
     * Each call builds a fresh manager holding no views, not a shared instance.
     */
    public static LayoutManager get(VideoPlayer videoPlayer) {
        return new LayoutManager(videoPlayer);
    }

    private LayoutManager(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void init() {
        videoPlayer.setBackgroundColor(Color.BLACK);
        // FOCUS_AFTER_DESCENDANTS lets child views take focus first; the player takes it only if
        // none of them want it.
        videoPlayer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        LayoutTransition layoutTransition = new LayoutTransition();
        // Only the disappearing animation is turned off, so hidden views vanish at once while
        // appearing and changing views still animate.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        videoPlayer.setLayoutTransition(layoutTransition);

        KeyEventHelper.init();

        surfaceContainer = new SurfaceContainer(videoPlayer);
        spectrumLayout = new SpectrumLayout(videoPlayer);
        topLayout = new TopLayout(videoPlayer);
        bottomLayout = new BottomLayout(videoPlayer);
        functionLayout = new FunctionLayout(videoPlayer);
        startLayout = new StartLayout(videoPlayer);
        replayTextLayout = new ReplayTextLayout(videoPlayer);
        retryLayout = new RetryLayout(videoPlayer);
        loadingProgressBar = new LoadingProgressBar(videoPlayer);
        tinyBack = new TinyBack(videoPlayer);
        playListLayout = new PlayListLayout(videoPlayer);
        lockLayout = new LockLayout(videoPlayer);
    }

    public void setScreenFullscreen() {
        videoPlayer.screen = Jzvd.SCREEN_FULLSCREEN;
        // In TV mode the bottom play list is shown here, but the toggle call below overwrites it
        // with the bottom bar's visibility unless it returns early because the play list panel is
        // open or the lock is on.
        if (videoPlayer.videoData.isTvMode()) {
            bottomLayout.playList.setVisibility(VISIBLE);
        }
        // With false, toggleLock stays false, so playing or paused controls end up hidden and full
        // screen keeps its orientation locked.
        toggleControlsLayout(false);
    }

    public void setScreenNormal() {
        videoPlayer.screen = Jzvd.SCREEN_NORMAL;
        toggleControlsLayout(false);
    }

    public void setScreenTiny() {
        videoPlayer.screen = Jzvd.SCREEN_TINY;
        toggleControlsLayout(false);
    }

    /**
     * Hides the control views without touching loading, retry or replay views; in full screen it
     * also locks orientation so the screen does not rotate while controls are hidden.
     */
    public void dismissControlView() {
        if (videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            OrientationHelper.lockOrientation(videoPlayer.getContext());
        }
        bottomLayout.container.setVisibility(INVISIBLE);
        functionLayout.container.setVisibility(INVISIBLE);
        topLayout.container.setVisibility(INVISIBLE);
        startLayout.view.setVisibility(INVISIBLE);
        lockLayout.view.setVisibility(INVISIBLE);
    }

    /**
     * Both texts are rebuilt through JZUtils.stringForTime on every call, so current and total
     * always share one format.
     */
    public void setTimeText(long current, long total) {
        bottomLayout.currentTime.setText(JZUtils.stringForTime(current));
        bottomLayout.totalTime.setText(JZUtils.stringForTime(total));
    }

    public void setProgress(int progress) {
        bottomLayout.seekBar.setProgress(progress);
    }

    public void setSecondaryProgress(int secProgress) {
        bottomLayout.seekBar.setSecondaryProgress(secProgress);
    }

    public void setVideoTitle(String videoTitle) {
        topLayout.title.setText(videoTitle);
    }

    /**
     * Does nothing until addTextureView has created the view; a rotation of zero is not applied,
     * so the view keeps whatever rotation it already had.
     */
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        if (textureView != null) {
            if (videoPlayer.videoRotation != 0) {
                textureView.setRotation(videoPlayer.videoRotation);
            }
            textureView.setVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * The start button and the loading bar share one square size; the existing params objects are
     * edited in place rather than replaced.
     */
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startLayout.view.getLayoutParams();
        lp.height = size;
        lp.width = size;
        lp = loadingProgressBar.view.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    /** 视频结束时文本处理 */
    public void changeTimeTextInTheEnd() {
        // Copies the total's displayed text, so at the end both times read the same even if the
        // last progress update fell short.
        bottomLayout.currentTime.setText(bottomLayout.totalTime.getText());
    }


    /**
     * Clears every child of the surface container, but the textureView field still points at the
     * removed view, so getTextureView and onVideoSizeChanged keep using it until addTextureView
     * runs again.
     */
    public void removeTextureView() {
        surfaceContainer.view.removeAllViews();
    }

    public JZTextureView getTextureView() {
        return textureView;
    }

    public void addTextureView() {
        // Removing the previous view first keeps the container to a single texture view across
        // repeated calls.
        if (textureView != null) {
            surfaceContainer.view.removeView(textureView);
        }
        textureView = new JZTextureView(videoPlayer.getContext().getApplicationContext());
        // The media interface becomes the listener, so surface texture creation, size changes and
        // destruction are reported to it.
        textureView.setSurfaceTextureListener(videoPlayer.mediaInterface);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        surfaceContainer.view.addView(textureView, layoutParams);
    }

    /** 切换主要控件布局, 显示的同时将隐藏其它主要控件 */
    public void toggleControlsLayout(boolean show) {
        // An open play list panel swallows the call: the panel closes and nothing else changes.
        if (playListLayout.view.getVisibility() == VISIBLE) {
            playListLayout.view.setVisibility(GONE);
            return;
        }
        // toggleLock is true only when showing is asked for and the lock view is not already up,
        // so two calls with true alternate. Example: playing with the lock view hidden, the first
        // call sets toggleLock true and shows top, bottom and start; the second sees the lock
        // VISIBLE, gets toggleLock false and makes all three INVISIBLE.
        boolean toggleLock = false;
        if (show && lockLayout.view.getVisibility() != VISIBLE) {
            toggleLock = true;
        }

        if (toggleLock) {
            lockLayout.view.setVisibility(VISIBLE);
        } else {
            lockLayout.view.setVisibility(INVISIBLE);
        }

        // On error the lock is always released and its icon reset, so the controls below are
        // never left frozen behind a lock.
        if (videoPlayer.state == Jzvd.STATE_ERROR) {
            lockLayout.isLock = false;
            lockLayout.view.setImageResource(2131230988);
        }

        // While locked, only the lock view's visibility changes above; every other control keeps
        // its current state.
        if (lockLayout.isLock) {
            return;
        }
        // Resets the start image before the state branches; PLAYING and AUTO_COMPLETE may replace
        // it below.
        startLayout.view.setImageResource(2131230928);

        // Every view starts as GONE and each state branch overrides only what it shows, so a state
        // that sets nothing leaves its views GONE; at the end of playback with toggleLock true, all
        // of these stay GONE.
        int topContainerVisibility = GONE;
        int bottomContainerVisibility = GONE;
        int startButtonVisibility = GONE;
        int retryVisibility = GONE;
        int replayTextVisibility = GONE;
        int loadingVisibility = GONE;

        if (videoPlayer.screen == Jzvd.SCREEN_NORMAL
            || videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            switch (videoPlayer.state) {
                case Jzvd.STATE_NORMAL:
                    topContainerVisibility = VISIBLE;
                    bottomContainerVisibility = INVISIBLE;
                    startButtonVisibility = VISIBLE;
                    loadingVisibility = INVISIBLE;
                    retryVisibility = INVISIBLE;
                    break;
                case Jzvd.STATE_PREPARING:
                    topContainerVisibility = INVISIBLE;
                    bottomContainerVisibility = INVISIBLE;
                    startButtonVisibility = INVISIBLE;
                    loadingVisibility = VISIBLE;
                    retryVisibility = INVISIBLE;
                    break;
                case Jzvd.STATE_PLAYING:
                    // Only the showing path of PLAYING swaps the start image; PAUSE shows the same
                    // controls but keeps the image reset above.
                    if (toggleLock) {
                        startLayout.view.setImageResource(2131230927);
                        topContainerVisibility = VISIBLE;
                        bottomContainerVisibility = VISIBLE;
                        startButtonVisibility = VISIBLE;
                    } else {
                        topContainerVisibility = INVISIBLE;
                        bottomContainerVisibility = INVISIBLE;
                        startButtonVisibility = INVISIBLE;
                    }
                    loadingVisibility = INVISIBLE;
                    retryVisibility = INVISIBLE;
                    break;
                case Jzvd.STATE_PAUSE:
                    if (toggleLock) {
                        topContainerVisibility = VISIBLE;
                        bottomContainerVisibility = VISIBLE;
                        startButtonVisibility = VISIBLE;
                    } else {
                        topContainerVisibility = INVISIBLE;
                        bottomContainerVisibility = INVISIBLE;
                        startButtonVisibility = INVISIBLE;
                    }
                    loadingVisibility = INVISIBLE;
                    retryVisibility = INVISIBLE;
                    break;
                case Jzvd.STATE_AUTO_COMPLETE:
                    // The replay text appears only in this state, and only when toggleLock is
                    // false.
                    if (!toggleLock) {
                        startLayout.view.setImageResource(2131230929);
                        topContainerVisibility = VISIBLE;
                        bottomContainerVisibility = INVISIBLE;
                        replayTextVisibility = VISIBLE;
                        startButtonVisibility = VISIBLE;
                        loadingVisibility = INVISIBLE;
                        retryVisibility = INVISIBLE;
                    }
                    break;
                case Jzvd.STATE_ERROR:
                    // On error the top bar stays only in full screen, where the back button is
                    // made VISIBLE below.
                    if (videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                        topContainerVisibility = VISIBLE;
                    } else {
                        topContainerVisibility = INVISIBLE;
                    }
                    bottomContainerVisibility = INVISIBLE;
                    startButtonVisibility = INVISIBLE;
                    loadingVisibility = INVISIBLE;
                    retryVisibility = VISIBLE;
                    break;
                default:
                    break;
            }
            // In full screen the orientation is unlocked only while the controls are shown and
            // locked again when they hide.
            if (videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                if (toggleLock) {
                    OrientationHelper.unlockOrientation(videoPlayer.getContext());
                } else {
                    OrientationHelper.lockOrientation(videoPlayer.getContext());
                }
            }
        } else if (videoPlayer.screen == Jzvd.SCREEN_TINY) {
            // Tiny mode shows its own back view and hides every main control whatever the state;
            // no orientation call is made here.
            tinyBack.view.setVisibility(VISIBLE);
            topContainerVisibility = INVISIBLE;
            bottomContainerVisibility = INVISIBLE;
            startButtonVisibility = INVISIBLE;
            loadingVisibility = INVISIBLE;
            retryVisibility = INVISIBLE;
        }

        // Screen-specific widgets; a screen value outside these three cases changes none of them.
        switch (videoPlayer.screen) {
            case Jzvd.SCREEN_NORMAL:
                bottomLayout.fullScreen.setVisibility(VISIBLE);
                bottomLayout.phoneRotate.setVisibility(GONE);

                topLayout.backButton.setVisibility(GONE);
                tinyBack.view.setVisibility(INVISIBLE);
                // Normal and full screen read different dimension resources for the start and
                // loading size; getDimension returns pixels as a float, which the cast truncates.
                changeStartButtonSize(
                    (int) videoPlayer.getResources().getDimension(2131165376));

                bottomLayout.playList.setVisibility(GONE);
                topLayout.videoSpeed.setVisibility(GONE);
                topLayout.videoRotate.setVisibility(GONE);
                topLayout.displayType.setVisibility(GONE);

                break;
            case Jzvd.SCREEN_FULLSCREEN:
                // Full screen swaps the full-screen button for phoneRotate and shows back, speed,
                // rotate and display type.
                bottomLayout.fullScreen.setVisibility(GONE);
                bottomLayout.phoneRotate.setVisibility(VISIBLE);

                topLayout.backButton.setVisibility(VISIBLE);
                tinyBack.view.setVisibility(INVISIBLE);
                changeStartButtonSize(
                    (int) videoPlayer.getResources().getDimension(2131165375));

                topLayout.videoSpeed.setVisibility(VISIBLE);
                topLayout.videoRotate.setVisibility(VISIBLE);
                topLayout.displayType.setVisibility(VISIBLE);

                break;
            case Jzvd.SCREEN_TINY:
                // tinyBack keeps the VISIBLE set above, since only the normal and full-screen
                // cases reset it to INVISIBLE.
                bottomLayout.playList.setVisibility(GONE);

                topLayout.videoSpeed.setVisibility(GONE);
                topLayout.videoRotate.setVisibility(GONE);
                topLayout.displayType.setVisibility(GONE);

                break;
        }

        // The computed values are applied together here, so each branch above only has to pick
        // numbers.
        topLayout.container.setVisibility(topContainerVisibility);
        bottomLayout.container.setVisibility(bottomContainerVisibility);
        // The function bar always follows the bottom container.
        functionLayout.container.setVisibility(bottomContainerVisibility);
        // The play list follows the bottom bar only in TV mode and is GONE otherwise, overriding
        // anything the switch above or setScreenFullscreen set.
        if (videoPlayer.videoData.isTvMode()) {
            bottomLayout.playList.setVisibility(bottomContainerVisibility);
        } else {
            bottomLayout.playList.setVisibility(GONE);
        }
        startLayout.view.setVisibility(startButtonVisibility);
        replayTextLayout.view.setVisibility(replayTextVisibility);
        loadingProgressBar.view.setVisibility(loadingVisibility);
        retryLayout.view.setVisibility(retryVisibility);
    }

    /** 打开一个音频频谱动画 */
    public void openMusicSpectrum() {
        // The flag is static, so it is shared by every manager, and closeMusicSpectrum from
        // anywhere stops this loop.
        isPlayMusic = true;

        // A loop still running from an earlier opening stops, so only one adds bars.
        if (spectrumHandler != null) spectrumHandler.removeCallbacksAndMessages(null);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread, and the runnable runs there too.
        spectrumHandler = new Handler();
        spectrumHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each tick adds one random value from 0 to 249, but only while playing; other
                // states add nothing yet keep the loop alive.
                if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                    spectrumLayout.view.addSpectrum(new Random().nextInt(250));
                }
                // Reposts itself every 120 ms while the flag holds; once it is cleared, the next
                // tick ends the loop and clears the handler field.
                if (isPlayMusic) {
                    spectrumHandler.postDelayed(this, 120);
                } else {
                    if (spectrumHandler != null) {
                        spectrumHandler.removeCallbacks(this);
                        spectrumHandler = null;
                    }
                }
            }
        });
        // The view is made visible at once, while the first value is added only when the posted
        // runnable runs.
        spectrumLayout.view.setVisibility(View.VISIBLE);
    }

    /** 关闭一个音频频谱动画 */
    public static void closeMusicSpectrum() {
        // Only clears the flag; the running loop notices on its next tick, within 120 ms, and the
        // spectrum view's visibility is left as it is.
        if (isPlayMusic) {
            isPlayMusic = false;
        }
    }
}
