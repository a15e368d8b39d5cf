/*
 * Screen density helper.
 */
package com.brasabex.androidv4.util.Skin;

import android.content.Context;

public class SkinDisplayUtils {
    public static float getDensity(Context context) {
        // The number of pixels per dp; 3.0 means 1dp is 3px.
        return context.getResources().getDisplayMetrics().density;
    }
}
