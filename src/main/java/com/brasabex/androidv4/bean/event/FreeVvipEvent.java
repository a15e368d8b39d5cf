/*
 * Wraps a single LiveItemBean. The constructor stores the reference unchanged, and the setter can
 * swap it for another bean later.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.LiveItemBean;

public class FreeVvipEvent {
    private LiveItemBean liveItemBean;

    public LiveItemBean getLiveItemBean() {
        return liveItemBean;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public FreeVvipEvent(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }
}
