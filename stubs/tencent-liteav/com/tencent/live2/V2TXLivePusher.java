// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.live2;

import android.graphics.Bitmap;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Only the methods this app calls are declared; the SDK interface has more.
 */
public interface V2TXLivePusher {
    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int stopMicrophone();

    int startVirtualCamera(Bitmap image);

    int stopVirtualCamera();

    int pauseAudio();

    int resumeAudio();

    int resumeVideo();

    int startPush(String url);

    int stopPush();

    int isPushing();

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    int setEncoderMirror(boolean mirror);

    int setWatermark(Bitmap image, float x, float y, float scale);

    int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType);

    int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config);

    TXDeviceManager getDeviceManager();
}
