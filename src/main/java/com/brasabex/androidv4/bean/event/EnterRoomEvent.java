/*
 * Wraps one EnterRoomResult reference. The constructor stores it as given and the setter can
 * replace it, so all holders share one result object.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.EnterRoomResult;

public class EnterRoomEvent {
    private EnterRoomResult enterRoomResult;

    public EnterRoomEvent(EnterRoomResult enterRoomResult) {
        this.enterRoomResult = enterRoomResult;
    }

    public EnterRoomResult getEnterRoomResult() {
        return enterRoomResult;
    }

    public void setEnterRoomResult(EnterRoomResult enterRoomResult) {
        this.enterRoomResult = enterRoomResult;
    }
}
