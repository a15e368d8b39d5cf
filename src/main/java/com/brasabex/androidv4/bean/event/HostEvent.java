/*
 * Carries one int type, set by the constructor and read through getType.
 */
package com.brasabex.androidv4.bean.event;

public class HostEvent {
    int type;


    public HostEvent(int type) {

        this.type = type;
    }

    public int getType() {
        return type;
    }
}
