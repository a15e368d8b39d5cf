/*
 * Status bar styling helper for activity windows.
 */
package vellenor.lib.baseUI.baseFragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {
    /**
     * 透明状态栏，内容延伸到状态栏下方，状态栏图标为深色
     */
    public static void setImage(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set, so flags set earlier on the decor
        // view are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
