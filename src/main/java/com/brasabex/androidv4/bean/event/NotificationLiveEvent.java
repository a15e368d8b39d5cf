/*
 * Holds a single LiveItemBean reference that the constructor stores as given and the setter can
 * swap; getLiveItemBean hands back whichever reference was stored last, null included.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.LiveItemBean;

public class NotificationLiveEvent {

    private LiveItemBean liveItemBean;

    public LiveItemBean getLiveItemBean() {
        return liveItemBean;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public NotificationLiveEvent(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }
}
