/*
 * Sends messages to android.util.Log at debug, info, error or verbose level, with the caller's tag
 * or the class's own.
 */
package vellenor.lib.utils;

import android.util.Log;

/**
 * 日志工具，默认TAG为 LogUtils
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        // String.valueOf logs a null message as the text "null" instead of passing null, which Log
        // rejects.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void showLog(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
