/*
 * Converts dp to whole pixels, rounded to the nearest pixel. For example, 48 dp at density 2.75
 * gives 132.5 and truncates to 132.
 */
package base.common.util;

import android.content.Context;

public class ViewUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
