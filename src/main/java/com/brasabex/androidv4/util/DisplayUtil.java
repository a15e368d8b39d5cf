/*
 * Converts dp and sp values to whole pixels using the current display metrics, and reports the
 * screen width and height in pixels.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/sp 与像素的换算和屏幕尺寸
 */
public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
