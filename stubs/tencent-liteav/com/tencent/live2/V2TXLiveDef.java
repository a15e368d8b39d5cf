// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.live2;

import java.util.ArrayList;

/**
 * Each enum here holds only the values this app uses; the SDK defines more, such as the 90 and 180
 * rotations and other resolutions.
 */
public class V2TXLiveDef {
    public enum V2TXLiveMode { TXLiveMode_RTMP, TXLiveMode_RTC }

    public enum V2TXLivePixelFormat { V2TXLivePixelFormatTexture2D }

    public enum V2TXLiveBufferType { V2TXLiveBufferTypeTexture }

    public enum V2TXLiveRotation { V2TXLiveRotation0, V2TXLiveRotation270 }

    public enum V2TXLiveVideoResolution { V2TXLiveVideoResolution1280x720 }

    public enum V2TXLiveMixInputType { V2TXLiveMixInputTypeAudioVideo }

    public enum V2TXLivePushStatus { V2TXLivePushStatusDisconnected, V2TXLivePushStatusConnectSuccess }

    public static final class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            videoResolution = resolution;
        }
    }

    public static final class V2TXLiveTexture {
        public int textureId;
    }

    public static final class V2TXLiveVideoFrame {
        public int width;
        public int height;
        public V2TXLiveTexture texture;
    }

    public static final class V2TXLiveMixStream {
        public String userId;
        public String streamId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public V2TXLiveMixInputType inputType;
    }

    public static final class V2TXLiveTranscodingConfig {
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int backgroundColor;
        public String backgroundImage;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public String outputStreamId;
        public ArrayList<V2TXLiveMixStream> mixStreams = new ArrayList<>();
    }
}
