/*
 * Shared constants for the swipe card stack: the layout and the drag animation read the scale,
 * offset and rotation values, and listeners receive the direction codes.
 */
package com.brasabex.androidv4.widget.cardview;

public class CardConfig {
    public static final float DEFAULT_ROTATE_DEGREE = 15f;  //最大旋转角度
    public static final float DEFAULT_SCALE = 0.1f;  //每一层的缩放比例
    public static final int DEFAULT_TRANSLATE_Y = 14;   //每一层的Y轴方向位移
    /**
     * Highest stacked index: with more items than this, only positions 0 to 2 are laid out.
     */
    public static final int DEFAULT_SHOW_ITEM = 2;

    public static final int SWIPED_LEFT = 1;  //向左滑动消失
    public static final int SWIPED_RIGHT = 4;   //向右滑动消失
    public static final int SWIPING_LEFT = 4;  //向左滑动
    public static final int SWIPING_RIGHT = 8;   //向右滑动
    public static final int SWIPING_NONE = 1;   //停止滑动
}
