package app.core.util;

import android.view.View;

public class ViewIdGenerator {
    public static int generate() {
        return View.generateViewId();
    }
}
