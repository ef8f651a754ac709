/*
 * Activity launched with a keyword in its Bundle. A static flag records whether an instance
 * exists, and each key event goes to a KeyHandler before default dispatch.
 */
package com.quateno.video.search;

import android.os.Bundle;
import android.view.KeyEvent;

import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;
import codec.StringCodec;
import input.KeyHandler;

public class ResultActivity extends BaseActivity {
    // Set while a ResultActivity instance is alive (between onCreate and onDestroy)
    private static boolean created = false;
    private KeyHandler keyHandler;

    public static boolean getCreated() {
        return created;
    }

    /**
     * Packs the keyword under a key that is decoded on each call, then asks BaseApplication to
     * launch this activity with that Bundle.
     */
    public static void startResultPage(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(new byte[] {-28, -124, -16, -125, -20}, new byte[] {-107, -15}), keyword);
        BaseApplication.launchActivity(ResultActivity.class, bundle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuit: the framework's default dispatch runs only when handleKeyEvent returns
        // false.
        return keyHandler.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyHandler = new KeyHandler(this);
        created = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static, so getCreated reports false from here until the next onCreate.
        created = false;
    }
}
