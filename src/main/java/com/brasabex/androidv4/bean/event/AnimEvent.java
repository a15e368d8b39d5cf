/*
 * Carries one of the action codes below in the instance field type.
 */
package com.brasabex.androidv4.bean.event;

public class AnimEvent {
    public static final int StartLiveAnim = 1; //开始直播动画
    public static final int startBar = 2;
    public static final int stopBar = 3;
    public static final int hideSoftKeyBoard = 4;
    public static final int showSoftKeyBoard = 5;
    public static final int stopAnimLive = 6;
    /**
     * Static, so the two-argument constructor overwrites a single height shared by all instances,
     * and that height outlives the event.
     */
    public static int softKeybardHeight;
    public int type;

    public AnimEvent(int type) {
        this.type = type;
    }

    public AnimEvent(int type, int height) {
        this.type = type;
        softKeybardHeight = height;
    }

}
