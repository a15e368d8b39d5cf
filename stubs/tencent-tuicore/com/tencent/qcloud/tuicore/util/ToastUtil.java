// Stand-in for Tencent TUICore (not served here): login state, toasts and permission checks without the IM server.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public final class ToastUtil {
    public static void toastShortMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
