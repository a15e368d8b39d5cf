/*
 * Shows short toasts through App's application context, so callers need no activity.
 */
package vellenor.lib.utils;

import android.widget.Toast;

import com.brasabex.androidv4.App;

/**
 * 短时长的 Toast，用应用级 Context
 */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(App.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
