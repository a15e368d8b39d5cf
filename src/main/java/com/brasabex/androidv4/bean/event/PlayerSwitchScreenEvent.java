/*
 * Wraps one orientation int with a getter and setter; no range is checked.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 播放器旋转事件
 */
public class PlayerSwitchScreenEvent {

    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    int currentOrientation;

    public PlayerSwitchScreenEvent(int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    public void setCurrentOrientation(int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }
}
