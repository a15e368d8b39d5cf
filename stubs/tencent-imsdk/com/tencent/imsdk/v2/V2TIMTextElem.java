// Stand-in for Tencent IM SDK (not served here; native only): no server, so nothing arrives from other users.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
