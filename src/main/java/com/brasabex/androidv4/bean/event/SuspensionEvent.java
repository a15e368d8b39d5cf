/*
 * Holds one LiveItemBean reference from the constructor, replaceable through the setter; the
 * getter returns that same object, not a copy, and null is accepted.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.LiveItemBean;

/**
 * 悬浮框事件
 */
public class SuspensionEvent {

    private LiveItemBean liveItemBean;

    public SuspensionEvent(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public LiveItemBean getLiveItemBean() {
        return liveItemBean;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }
}
