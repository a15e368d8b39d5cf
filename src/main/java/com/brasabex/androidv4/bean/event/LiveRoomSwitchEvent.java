/*
 * Wraps one boolean that the constructor sets and the setter can later overwrite; the getter
 * returns whichever value was written last.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播间视频滑动事件
 */
public class LiveRoomSwitchEvent {
    /**
     * 是否可以滑动
     */
    private boolean isSwitch;

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public LiveRoomSwitchEvent(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
