// Stand-in for Tencent Bugly (not served here): crash reports go to the log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class CrashReport {
    public static void postCatchedException(Throwable t) {
        Log.w("CrashReport", t);
    }

    public static void setUserId(String userId) {
    }
}
