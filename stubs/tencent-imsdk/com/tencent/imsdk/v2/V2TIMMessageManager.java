// Stand-in for Tencent IM SDK (not served here; native only): messages are relayed by the server stand-in (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    /** A listener added again is still told once. */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }
}
