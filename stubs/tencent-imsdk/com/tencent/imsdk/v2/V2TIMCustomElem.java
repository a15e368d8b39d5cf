// Stand-in for Tencent IM SDK (not served here; native only): messages are relayed by the server stand-in (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private byte[] extension;

    public byte[] getData() {
        return data;
    }

    public byte[] getExtension() {
        return extension;
    }
}
