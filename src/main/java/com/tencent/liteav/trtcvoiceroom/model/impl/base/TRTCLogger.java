/*
 * Forwards error messages to Android's Log.e under the given tag.
 */
package com.tencent.liteav.trtcvoiceroom.model.impl.base;

import android.util.Log;

public class TRTCLogger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
