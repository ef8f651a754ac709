/*
 * Sets up a screen by running the base class setup, constructing an ActivityHelper with this
 * activity, then looping until a fixed computed value lets onCreate return.
 */
package com.quateno.video.source;

import android.os.Bundle;
import com.quateno.video.base.BaseActivity;
import helper.ActivityHelper;

public class SourceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is not stored, so only its constructor's effect on this activity matters
        // here.
        new ActivityHelper(this);
        // Loops until the constant selector matches the returning case
        while (true) {
            switch ("\u06e4\u06d7\u06d8\u06d8\u06e5\u06e5\u06e6\u06da\u06eb\u06dc\u06d8\u06e4\u06e1\u06e5\u06d8\u06d6\u06d6\u06dc\u06d9\u06e5\u06e8\u06d8\u06da\u06e6\u06e6\u06d8\u06e2\u06e2\u06e6\u06d6\u06e1\u06e2\u06db\u06dc\u06e5\u06d8\u06e0\u06d8\u06e6\u06e1\u06e0\u06d9"
                    .hashCode() ^ 0x9d ^ 0x21a ^ 0x234 ^ 0x89906c9a) {
                // Only this case exits; any other value takes the default branch and repeats the
                // same check, so onCreate would not return.
                case -372769986:
                    return;
                default:
                    continue;
            }
        }
    }
}
