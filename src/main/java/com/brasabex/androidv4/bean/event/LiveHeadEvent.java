/*
 * Holds one public int type; the two constants name 0 and 1 as its expected values, but the
 * constructor accepts any int.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播header
 */
public class LiveHeadEvent {
    public static final int hideSoftKeyBoard = 0;
    public static final int showSoftKeyBoard = 1;
    public int type;

    public LiveHeadEvent(int type) {
        this.type = type;
    }
}
