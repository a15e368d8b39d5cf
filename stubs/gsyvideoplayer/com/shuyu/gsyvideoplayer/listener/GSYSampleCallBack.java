// Stand-in for GSYVideoPlayer (not served here; it needs native ijkplayer): the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
