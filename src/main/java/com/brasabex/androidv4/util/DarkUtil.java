/*
 * Makes the status bar transparent and lets the layout extend beneath it, so views must add their
 * own top spacing.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * 深色页面：状态栏透明并使用浅色图标
 */
public class DarkUtil {
    public static void dark(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
