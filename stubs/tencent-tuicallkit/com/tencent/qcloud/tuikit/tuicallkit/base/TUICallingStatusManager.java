// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class TUICallingStatusManager {
    private static final TUICallingStatusManager INSTANCE = new TUICallingStatusManager();
    private volatile TUICallDefine.Status callStatus = TUICallDefine.Status.None;

    public static TUICallingStatusManager sharedInstance(Context context) {
        return INSTANCE;
    }

    public TUICallDefine.Status getCallStatus() {
        return callStatus;
    }

    public void updateCallStatus(TUICallDefine.Status status) {
        callStatus = status;
    }
}
