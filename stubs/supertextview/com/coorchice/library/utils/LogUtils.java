// Stand-in for SuperTextView (not served here): the members this app calls.
package com.coorchice.library.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "SuperTextView";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
