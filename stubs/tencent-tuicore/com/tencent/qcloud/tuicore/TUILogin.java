// Stand-in for Tencent TUICore (not served here): login state, toasts and permission checks without the IM server.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public final class TUILogin {
    /** Nobody can log in to the IM server here. */
    public static boolean isUserLogined() {
        return false;
    }

    public static Context getAppContext() {
        return ServiceInitializer.appContext;
    }
}
