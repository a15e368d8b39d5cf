/*
 * Colours a window's status bar; the flag changes let the window draw the bar background itself,
 * without which setStatusBarColor has no visible effect.
 */
package vellenor.lib.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(color);
    }
}
