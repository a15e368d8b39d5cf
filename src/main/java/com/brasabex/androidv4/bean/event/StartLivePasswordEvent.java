/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

/**
 * With no constructor or setters, an instance made by new keeps type and liveId at 0 and password
 * at null.
 */
public class StartLivePasswordEvent {

    private int type;
    private String password;
    private int liveId;

    public int getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public int getLiveId() {
        return liveId;
    }
}
