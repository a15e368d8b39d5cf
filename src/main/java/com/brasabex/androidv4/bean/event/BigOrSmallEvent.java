/*
 * Carries a single boolean, isBigOrSmall, set in the constructor and read or changed later through
 * isBigOrSmall and setBigOrSmall.
 */
package com.brasabex.androidv4.bean.event;

public class BigOrSmallEvent {
    private boolean isBigOrSmall;

    public BigOrSmallEvent(boolean isBigOrSmall) {
        this.isBigOrSmall = isBigOrSmall;
    }

    public boolean isBigOrSmall() {
        return isBigOrSmall;
    }

    public void setBigOrSmall(boolean bigOrSmall) {
        isBigOrSmall = bigOrSmall;
    }
}
