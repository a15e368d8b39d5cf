/*
 * dp and sp to pixels.
 */
package app.io.vellenor.anim.utils;

import android.content.Context;

public class AnimDisplayUtil {
    /**
     * The +0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, giving 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
