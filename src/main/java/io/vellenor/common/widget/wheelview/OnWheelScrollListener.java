/*
 * Each callback fires once per scrolling session of a WheelView.
 */
package io.vellenor.common.widget.wheelview;

/**
 * 滚轮开始/停止滚动的回调
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
