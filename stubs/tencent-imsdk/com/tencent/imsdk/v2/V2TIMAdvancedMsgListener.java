// Stand-in for Tencent IM SDK (not served here; native only): messages are relayed by the server stand-in (see V2TIMManager).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
