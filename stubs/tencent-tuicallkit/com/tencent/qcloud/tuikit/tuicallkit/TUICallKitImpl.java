// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

public class TUICallKitImpl {
    private static final TUICallKitImpl INSTANCE = new TUICallKitImpl();

    public static TUICallKitImpl createInstance(Context context) {
        return INSTANCE;
    }

    /** No call is ringing, so there is no call screen to show. */
    public void showCall() {
    }
}
