// Stand-in for Tencent IM SDK (not served here; native only): no server, so nothing arrives from other users.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
