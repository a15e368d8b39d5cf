// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }
}
