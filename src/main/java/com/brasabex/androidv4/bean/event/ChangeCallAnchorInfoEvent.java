/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class ChangeCallAnchorInfoEvent {

    public int status;

    public ChangeCallAnchorInfoEvent(int status) {
        this.status = status;
    }
}
