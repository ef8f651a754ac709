package input;

import android.app.Activity;
import android.view.KeyEvent;

import com.quateno.player.VideoPlayer;

/**
 * Hands an activity's key events to the playing video first.
 */
public class KeyHandler {
    public KeyHandler(Activity activity) {
    }

    /**
     * Returns what the player reports; true means the key was handled.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return VideoPlayer.handleKeyEvent(event);
    }
}
