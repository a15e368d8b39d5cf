/*
 * What a BasePlayer reports to its screen: loading, ready, ended and load errors.
 */
package io.vellenor.videoplayer;

public interface PlayerCallBack {
    void setPlayerLoading();

    void setPlayerStateReady();

    void setPlayerStateEnded();

    void setPlayerLoadError();
}
