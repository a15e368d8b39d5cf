// Stand-in for small-video-record2 (not served here; FFmpeg is native): "compressing" hands back the input video.
package com.mabeijianxi.smallvideorecord2.model;

public abstract class BaseMediaBitrateConfig {
    protected String velocity;

    public BaseMediaBitrateConfig setVelocity(String velocity) {
        this.velocity = velocity;
        return this;
    }
}
