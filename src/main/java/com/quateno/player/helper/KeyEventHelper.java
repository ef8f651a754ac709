/*
 * Maps remote and keyboard key codes to four actions and applies them to Jzvd's current player,
 * but only while it is full screen. init fills the static map once and must run before handle;
 * otherwise handle finds no action and returns every key to the caller. Mapped keys are claimed on
 * both down and up events but acted on only on up, so each press acts once.
 */
package com.quateno.player.helper;

import android.view.KeyEvent;
import android.util.SparseIntArray;

import cn.jzvd.Jzvd;

/**
 * Remote and keyboard keys for the playing video: play/pause, seek back and forth, back.
 */
public class KeyEventHelper {
    private static final int PLAY_PAUSE = 1;
    private static final int REWIND = 2;
    private static final int FORWARD = 3;
    private static final int BACK = 4;
    private static final long SEEK_STEP = 10000;
    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the action codes start at 1.
     */
    private static final SparseIntArray actions = new SparseIntArray();

    public static void init() {
        // Calls after the first do nothing once the map is filled.
        if (actions.size() > 0) return;
        actions.put(KeyEvent.KEYCODE_DPAD_CENTER, PLAY_PAUSE);
        actions.put(KeyEvent.KEYCODE_ENTER, PLAY_PAUSE);
        actions.put(KeyEvent.KEYCODE_SPACE, PLAY_PAUSE);
        actions.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, PLAY_PAUSE);
        actions.put(KeyEvent.KEYCODE_DPAD_LEFT, REWIND);
        actions.put(KeyEvent.KEYCODE_MEDIA_REWIND, REWIND);
        actions.put(KeyEvent.KEYCODE_DPAD_RIGHT, FORWARD);
        actions.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, FORWARD);
        actions.put(KeyEvent.KEYCODE_BACK, BACK);
    }

    /** True when the key went to a full-screen video. */
    public static boolean handle(KeyEvent event) {
        Jzvd player = Jzvd.CURRENT_JZVD;
        int action = actions.get(event.getKeyCode());
        // A key that is not mapped, or that arrives with no full-screen player, goes back to the
        // caller unhandled.
        if (player == null || player.screen != Jzvd.SCREEN_FULLSCREEN || action == 0) return false;
        // Down and repeat events are consumed without acting, so the action happens only once per
        // press.
        if (event.getAction() != KeyEvent.ACTION_UP) return true;
        switch (action) {
            case PLAY_PAUSE:
                player.startButton.performClick();
                break;
            case REWIND:
            case FORWARD:
                if (player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PAUSE) {
                    long step = action == FORWARD ? SEEK_STEP : -SEEK_STEP;
                    long position = player.getCurrentPositionWhenPlaying() + step;
                    // The target is clamped to 0..duration. For example, rewinding from 5000 ms
                    // gives -5000, which seeks to 0.
                    player.mediaInterface.seekTo(Math.max(0, Math.min(position, player.getDuration())));
                }
                break;
            case BACK:
                Jzvd.backPress();
                break;
        }
        return true;
    }
}
