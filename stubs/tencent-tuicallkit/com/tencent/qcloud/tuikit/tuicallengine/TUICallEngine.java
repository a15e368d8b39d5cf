// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;

import com.tencent.qcloud.tuikit.TUICommonDefine;

/** There is never a call to answer, reject or end. */
public class TUICallEngine {
    private static final TUICallEngine INSTANCE = new TUICallEngine();
    private static final int ERROR_NO_CALL = -1001;

    public static TUICallEngine createInstance(Context context) {
        return INSTANCE;
    }

    public void accept(TUICommonDefine.Callback callback) {
        callback.onError(ERROR_NO_CALL, "no call");
    }

    public void reject(TUICommonDefine.Callback callback) {
        callback.onError(ERROR_NO_CALL, "no call");
    }

    public void hangup(TUICommonDefine.Callback callback) {
        callback.onError(ERROR_NO_CALL, "no call");
    }
}
