// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;
}
