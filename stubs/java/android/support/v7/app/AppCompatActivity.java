/*
 * Stand-in for the old support library's AppCompatActivity, which the player library
 * (cn.jzvd 7.1.0) only tests contexts against; the app's screens are AndroidX ones, so the test
 * fails and the library takes the plain Activity path. The served support library cannot be
 * built beside AndroidX here (its resources clash with AndroidX's).
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
