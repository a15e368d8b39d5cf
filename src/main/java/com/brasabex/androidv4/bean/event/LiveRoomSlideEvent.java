/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class LiveRoomSlideEvent {

    public int slideDirection;

    public LiveRoomSlideEvent(int slideDirection) {
        this.slideDirection = slideDirection;
    }
}
