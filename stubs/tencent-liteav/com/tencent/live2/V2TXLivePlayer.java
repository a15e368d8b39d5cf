// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    int startLivePlay(String url);

    int stopPlay();

    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();
}
