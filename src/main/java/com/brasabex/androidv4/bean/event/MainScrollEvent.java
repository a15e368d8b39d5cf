/*
 * Wraps one int, set by the constructor and replaceable through the setter; the code defines no
 * constants for its values and checks no range.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播首页滚动事件监听
 */
public class MainScrollEvent {
    /**
     * 滚动方向
     */
    private int isUpOrDown;

    public MainScrollEvent(int isUpOrDown) {
        this.isUpOrDown = isUpOrDown;
    }

    public int getIsUpOrDown() {
        return isUpOrDown;
    }

    public void setIsUpOrDown(int isUpOrDown) {
        this.isUpOrDown = isUpOrDown;
    }
}
