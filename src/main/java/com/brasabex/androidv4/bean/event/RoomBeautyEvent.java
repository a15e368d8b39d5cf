/*
 * Wraps one int value read through getBeauty and replaceable through setBeauty; any int is
 * accepted.
 */
package com.brasabex.androidv4.bean.event;

public class RoomBeautyEvent {
    private int beauty;

    public int getBeauty() {
        return beauty;
    }

    public RoomBeautyEvent(int beauty) {
        this.beauty = beauty;
    }

    public void setBeauty(int beauty) {
        this.beauty = beauty;
    }
}
