/*
 * Static helpers for the voice room screens: the label for a seat type, the status bar height,
 * dp-to-pixel conversion and the screen size from the display metrics.
 */
package com.tencent.liteav.trtcvoiceroom.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.tencent.liteav.trtcvoiceroom.R;

public class Utils {
    /** Label of a seat type: 1 host, 2 guest, anything else none. */
    public static String getSeatTypeHint(Context context, int seatType) {
        // Any type other than 1 or 2 gets an empty label.
        switch (seatType) {
            case 1:
                return context.getString(R.string.trtcvoiceroom_seat_preside);
            case 2:
                return context.getString(R.string.trtcvoiceroom_seat_guest);
            default:
                return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name and returns 0 when it is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 18 dp at density 2.75 is 49.5, which becomes 50.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
