/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class LiveRoomScreenShareEvent {

    public String imageUrl;

    public LiveRoomScreenShareEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
