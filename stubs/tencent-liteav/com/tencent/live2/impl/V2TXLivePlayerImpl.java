// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** Reports a stream as connected and playing when asked to play; shows no picture. */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private V2TXLivePlayerObserver mObserver;
    private TXCloudVideoView mView;
    private boolean mPlaying;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        mView = view;
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        // Any URL counts as playing, and both callbacks fire at once on the caller's thread, while
        // the SDK reports them only after connecting and decoding.
        mPlaying = true;
        if (mObserver != null) {
            mObserver.onConnected(this, new Bundle());
            mObserver.onVideoPlaying(this, true, new Bundle());
        }
        return 0;
    }

    @Override
    public int stopPlay() {
        mPlaying = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return mPlaying ? 1 : 0;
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
    public int pauseVideo() {
        return 0;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }
}
