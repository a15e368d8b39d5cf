// Stand-in for small-video-record2 (not served here; FFmpeg is native): "compressing" hands back the input video.
package com.mabeijianxi.smallvideorecord2.model;

public class CBRMode extends BaseMediaBitrateConfig {
    private final int bufSize;
    private final int bitrate;

    public CBRMode(int bufSize, int bitrate) {
        this.bufSize = bufSize;
        this.bitrate = bitrate;
    }
}
