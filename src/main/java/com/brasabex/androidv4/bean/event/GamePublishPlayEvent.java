/*
 * Carries one stream_id string, set through the constructor and readable or replaceable through
 * its getter and setter.
 */
package com.brasabex.androidv4.bean.event;

public class GamePublishPlayEvent {
    private String stream_id;

    public GamePublishPlayEvent(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }
}
