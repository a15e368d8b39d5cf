/*
 * Converts dp to whole pixels, rounding: 10 dp at density 2.75 gives 28.
 */
package wk.common.imageloader;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
