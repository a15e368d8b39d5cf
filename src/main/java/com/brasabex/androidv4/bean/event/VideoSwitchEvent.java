/*
 * Wraps one private orientation int, set at construction and replaceable through the setter, with
 * no range check; same-package code must go through the accessors.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 切换屏幕方向
 */
public class VideoSwitchEvent {

    private int currentOrientation;

    public VideoSwitchEvent(int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    public void setCurrentOrientation(int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }
}
