// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** Reports a push as connected when asked to push; captures and sends nothing. */
public class V2TXLivePusherImpl implements V2TXLivePusher {
    private final TXDeviceManager mDeviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver mObserver;
    private boolean mPushing;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        mObserver = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        return 0;
    }

    @Override
    public int stopCamera() {
        return 0;
    }

    @Override
    public int startMicrophone() {
        return 0;
    }

    @Override
    public int stopMicrophone() {
        return 0;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        return 0;
    }

    @Override
    public int stopVirtualCamera() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }

    @Override
    public int startPush(String url) {
        mPushing = true;
        if (mObserver != null) {
            // Success is reported at once with null extraInfo for any URL and no Connecting status
            // first, unlike the SDK, which connects asynchronously and can fail.
            mObserver.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "", null);
        }
        return 0;
    }

    @Override
    public int stopPush() {
        mPushing = false;
        if (mObserver != null) {
            mObserver.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "", null);
        }
        return 0;
    }

    @Override
    public int isPushing() {
        return mPushing ? 1 : 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return 0;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        return 0;
    }

    @Override
    public int setWatermark(Bitmap image, float x, float y, float scale) {
        return 0;
    }

    @Override
    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType) {
        return 0;
    }

    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        if (mObserver != null) {
            // Success is reported at once for any config, while the SDK reports the result only
            // after the server answers.
            mObserver.onSetMixTranscodingConfig(0, "");
        }
        return 0;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }
}
