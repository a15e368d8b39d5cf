/*
 * Event with no fields; only its type carries meaning.
 */
package com.brasabex.androidv4.bean.event;

public class LiveAdvDismissEvent {

    /**
     * 隐藏直播间广告条
     */
    public LiveAdvDismissEvent() {

    }
}
