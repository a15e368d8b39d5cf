/*
 * Carries one boolean flag, set at construction and read through isFlag.
 */
package com.brasabex.androidv4.bean.event;

public class AudioStateUpdateEvent {
    boolean flag;
    public AudioStateUpdateEvent(boolean flag){
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
