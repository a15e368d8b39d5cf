/*
 * Keeps the array reference, not a copy, so later writes to it show on the next draw. CharSequence
 * items are returned as they are, so any styling is kept.
 */
package io.vellenor.common.widget.wheelview.adapter;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器，每项显示其 toString 文字
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;
    /**
     * Opaque dark grey in ARGB by default.
     */
    private int textColor = 0xFF333333;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
