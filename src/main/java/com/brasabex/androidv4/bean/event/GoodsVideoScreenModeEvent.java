/*
 * Carries one public int mode, set in the constructor with no range check.
 */
package com.brasabex.androidv4.bean.event;

public class GoodsVideoScreenModeEvent {
    public int mode;

    public GoodsVideoScreenModeEvent(int mode) {
        this.mode = mode;
    }
}
