/*
 * Stand-in for the old support library's ContextThemeWrapper, which the player library
 * (cn.jzvd 7.1.0) only tests contexts against (see AppCompatActivity beside it).
 */
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
