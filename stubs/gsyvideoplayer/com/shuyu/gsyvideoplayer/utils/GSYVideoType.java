// Stand-in for GSYVideoPlayer (not served here; it needs native ijkplayer): the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private GSYVideoType() {
    }

    public static void setShowType(int type) {
    }
}
