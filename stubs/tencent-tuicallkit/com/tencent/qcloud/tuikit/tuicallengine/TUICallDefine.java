// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType { Unknown, Audio, Video }

    public enum Status { None, Waiting, Accept }
}
