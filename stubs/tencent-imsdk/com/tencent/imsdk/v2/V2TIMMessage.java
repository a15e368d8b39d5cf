// Stand-in for Tencent IM SDK (not served here; native only): messages are relayed by the server stand-in (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    private final String groupID;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String groupID, V2TIMTextElem textElem) {
        this.groupID = groupID;
        this.textElem = textElem;
    }

    public String getGroupID() {
        return groupID;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return null;
    }
}
