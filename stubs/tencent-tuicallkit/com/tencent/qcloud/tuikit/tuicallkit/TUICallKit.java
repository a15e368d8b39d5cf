// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class TUICallKit {
    private static final TUICallKit INSTANCE = new TUICallKit();
    /** ERR_SDK_NOT_LOGGED_IN */
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    public static TUICallKit createInstance(Context context) {
        return INSTANCE;
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    public void call(String userId, TUICallDefine.MediaType mediaType) {
    }
}
