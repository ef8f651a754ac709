package com.quateno.video;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.player.VideoPlayer;
import com.quateno.player.manager.LayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import jin._05_search.DetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before public void site() throws Exception {
        TestSupport.startSite();
        // Every MediaPlayer reports 60000 ms with no preparation delay, so the total time prints
        // as 01:00 and seeking to half lands at 30000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The saved surface is static and would outlive a test; clearing it makes each test hand
        // its player a new one.
        JZMediaInterface.SAVED_SURFACE = null;
    }

    /** Plays an episode of a series from its detail screen with the built-in player. */
    private static VideoPlayer playEpisode(DetailActivity detail, int episode) throws Exception {
        RecyclerView episodes = detail.findViewById(R.id.detail_recycle_list);
        // Robolectric does no layout by itself; without measure and layout no view holder exists
        // and the lookup returns null.
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 2000);
        episodes.findViewHolderForAdapterPosition(episode).itemView.performClick();
        ShadowLooper.idleMainLooper();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 0 of the play-option dialog is the built-in player.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        ShadowLooper.idleMainLooper();
        // The click leaves the started player in the static Jzvd.CURRENT_JZVD.
        return surfaceReady((VideoPlayer) Jzvd.CURRENT_JZVD);
    }

    /** The device hands the texture its surface, the video prepares, and its first frame shows. */
    static VideoPlayer surfaceReady(VideoPlayer player) throws Exception {
        // A surface has to be handed over before the media can prepare; 1280x720 is just its size.
        player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        return firstFrame(player);
    }

    private static VideoPlayer firstFrame(VideoPlayer player) throws Exception {
        // Preparation finishes on the media thread, so the state is polled rather than checked at
        // once.
        TestSupport.waitFor(() -> player.state == Jzvd.STATE_PREPARED);
        JZMediaSystem media = (JZMediaSystem) player.mediaInterface;
        // Rendering-start is sent by hand on the media callback; the wait after it expects
        // PLAYING.
        media.onInfo(media.mediaPlayer, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        TestSupport.waitFor(() -> player.state == Jzvd.STATE_PLAYING);
        return player;
    }

    @Test public void episodePlaysFullScreenWithItsTitleAndPauses() throws Exception {
        DetailActivity detail = SearchDetailTest.openDetail("山河");
        // Position 1 is the second episode, hence the title ending in $02.
        VideoPlayer player = playEpisode(detail, 1);
        LayoutManager layout = player.layoutManager;
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertEquals("山河故人$02", layout.topLayout.title.getText().toString());
        // While playing, the bottom controls stay hidden; pausing shows them and the play-list
        // button.
        assertEquals(View.INVISIBLE, layout.bottomLayout.container.getVisibility());
        TestSupport.waitFor(() -> "01:00".equals(layout.bottomLayout.totalTime.getText().toString()));
        layout.startLayout.view.performClick();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertEquals(View.VISIBLE, layout.bottomLayout.container.getVisibility());
        assertEquals(View.VISIBLE, layout.bottomLayout.playList.getVisibility());
        layout.startLayout.view.performClick();
        TestSupport.waitFor(() -> player.state == Jzvd.STATE_PLAYING);
    }

    @Test public void controlsSeekSpeedRotateDisplayAndLock() throws Exception {
        VideoPlayer player = playEpisode(SearchDetailTest.openDetail("长街"), 0);
        LayoutManager layout = player.layoutManager;
        // With the bar's range of 100, progress 50 of a 60000 ms video seeks to 30000 once the
        // touch ends.
        player.progressBar.setProgress(50);
        player.onStopTrackingTouch(player.progressBar);
        TestSupport.waitFor(() -> player.getCurrentPositionWhenPlaying() >= 30000);

        // Robolectric's MediaPlayer has no playback params, so the speed is taken where it is set
        float[] speed = new float[1];
        player.mediaInterface = new JZMediaSystem(player) {
            @Override public void setSpeed(float value) {
                speed[0] = value;
            }
        };
        layout.topLayout.videoSpeed.performClick();
        // One tap gives 1.25, which the button label repeats.
        assertEquals(1.25f, speed[0], 0f);
        assertEquals("倍速 1.25", layout.topLayout.videoSpeed.getText().toString());
        layout.topLayout.videoRotate.performClick();
        assertEquals(90f, player.textureView.getRotation(), 0f);
        layout.topLayout.displayType.performClick();
        assertEquals(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE);
        assertEquals("填充", layout.topLayout.displayType.getText().toString());
        // The display type is static; it is put back so later tests start from the adapter type.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);

        layout.lockLayout.view.performClick();
        assertTrue(layout.lockLayout.isLock);
        // Two taps on the video while locked: the lock button stays visible and the top controls
        // stay hidden.
        player.textureViewContainer.performClick();
        player.textureViewContainer.performClick();
        assertEquals(View.VISIBLE, layout.lockLayout.view.getVisibility());
        assertEquals(View.INVISIBLE, layout.topLayout.container.getVisibility());
        layout.lockLayout.view.performClick();
        assertFalse(layout.lockLayout.isLock);
        assertEquals(View.VISIBLE, layout.topLayout.container.getVisibility());
    }

    @Test public void episodeListPlaysTheTappedEpisode() throws Exception {
        VideoPlayer player = playEpisode(SearchDetailTest.openDetail("长街"), 0);
        player.layoutManager.bottomLayout.playList.performClick();
        RecyclerView list = player.layoutManager.playListLayout.view;
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        // 长街 has six episodes; position 3 is the fourth, so the URL ends in -m3u8-4.mp4 and the
        // title in $04.
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Picking an episode closes the list.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("-m3u8-4.mp4"));
        assertEquals("长街$04", player.layoutManager.topLayout.title.getText().toString());
        // Only preparation and the first frame are awaited here, unlike replay and retry below,
        // which hand over a surface again.
        firstFrame(player);
    }

    @Test public void endOffersReplayAndErrorOffersRetry() throws Exception {
        VideoPlayer player = playEpisode(SearchDetailTest.openDetail("钢铁"), 0);
        JZMediaSystem media = (JZMediaSystem) player.mediaInterface;
        // Completion is fired straight into the media callback; idling delivers it to the player.
        media.onCompletion(media.mediaPlayer);
        ShadowLooper.idleMainLooper();
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
        assertEquals(View.VISIBLE, player.layoutManager.replayTextLayout.view.getVisibility());
        player.layoutManager.replayTextLayout.view.performClick();
        surfaceReady(player);

        // Read anew after replay instead of reusing media.
        JZMediaSystem again = (JZMediaSystem) player.mediaInterface;
        // 1 and -1004 are MediaPlayer's unknown error and I/O error codes.
        again.onError(again.mediaPlayer, 1, -1004);
        ShadowLooper.idleMainLooper();
        assertEquals(Jzvd.STATE_ERROR, player.state);
        assertEquals(View.VISIBLE, player.layoutManager.retryLayout.view.getVisibility());
        player.layoutManager.retryLayout.view.performClick();
        surfaceReady(player);
    }

    @Test public void musicShowsTheSpectrumUntilBackLeavesIt() throws Exception {
        DetailActivity detail = SearchDetailTest.openDetail("钢铁");
        VideoPlayer player = playEpisode(detail, 0);
        JZMediaSystem media = (JZMediaSystem) player.mediaInterface;
        // A 0x0 video size marks the media as sound only, so the spectrum shows instead of a
        // picture.
        media.onVideoSizeChanged(media.mediaPlayer, 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(LayoutManager.isPlayMusic);
        assertEquals(View.VISIBLE, player.layoutManager.spectrumLayout.view.getVisibility());
        // The first Back leaves the music view, not the screen.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        assertFalse(LayoutManager.isPlayMusic);
        // After a second, nothing may still be scheduled on the main looper; a spectrum still
        // updating would leave a task queued.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(java.time.Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test public void activityPausesResumesKeysAndBackLeavesFullScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<DetailActivity> controller =
                org.robolectric.Robolectric.buildActivity(DetailActivity.class, SearchDetailTest.openDetail("钢铁").getIntent()).setup();
        VideoPlayer player = playEpisode(controller.get(), 0);
        controller.pause();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        controller.resume();
        TestSupport.waitFor(() -> player.state == Jzvd.STATE_PLAYING);

        KeyEvent center = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        com.quateno.video.search.ResultActivity result = org.robolectric.Robolectric.buildActivity(
                com.quateno.video.search.ResultActivity.class).setup().get();
        // The key goes to a different screen yet pauses this player, because the current player is
        // held statically.
        assertTrue(result.dispatchKeyEvent(center));
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        // the media thread pauses the player; releasing it before that fails the library's pause
        TestSupport.waitFor(() -> !((JZMediaSystem) player.mediaInterface).mediaPlayer.isPlaying());

        // The first Back only leaves full screen and clears the current player; the second
        // finishes the activity.
        controller.get().onBackPressed();
        assertNull(Jzvd.CURRENT_JZVD);
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
