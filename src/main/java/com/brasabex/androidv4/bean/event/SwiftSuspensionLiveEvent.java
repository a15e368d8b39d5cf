/*
 * Wraps one LiveItemBean reference with a getter and setter, storing whatever the constructor
 * receives, null included.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.LiveItemBean;

/**
 * 悬浮开播事件
 */
public class SwiftSuspensionLiveEvent {

    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    LiveItemBean liveItemBean;

    public SwiftSuspensionLiveEvent(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public LiveItemBean getLiveItemBean() {
        return liveItemBean;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }
}
