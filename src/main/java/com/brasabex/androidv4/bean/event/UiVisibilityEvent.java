/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class UiVisibilityEvent {

    private boolean show;

    public UiVisibilityEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
