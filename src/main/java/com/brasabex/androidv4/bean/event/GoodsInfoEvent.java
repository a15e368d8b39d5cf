/*
 * Bundles a key string, two int positions, two booleans and an ImageView reference into one
 * object. The constructor takes key, info_position, goods_position, is_color, imageView, isSelect,
 * which is not the field order. info_position and goods_position are adjacent ints, so swapping
 * them still compiles and goes unnoticed.
 */
package com.brasabex.androidv4.bean.event;

import android.widget.ImageView;

public class GoodsInfoEvent {
    private int info_position;
    private int goods_position;
    private String key;
    /**
     * Two booleans on one line; is_color is read through is_color() and isSelect through
     * isSelect().
     */
    private boolean is_color, isSelect;
    /**
     * Holds a view reference, so the view stays reachable for as long as this event is referenced.
     */
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean is_color() {
        return is_color;
    }

    public void setIs_color(boolean is_color) {
        this.is_color = is_color;
    }

    public int getInfo_position() {
        return info_position;
    }

    public void setInfo_position(int info_position) {
        this.info_position = info_position;
    }

    public int getGoods_position() {
        return goods_position;
    }

    public void setGoods_position(int goods_position) {
        this.goods_position = goods_position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public GoodsInfoEvent(String key, int info_position, int goods_position, boolean is_color, ImageView imageView, boolean isSelect) {
        this.info_position = info_position;
        this.goods_position = goods_position;
        this.key = key;
        this.is_color = is_color;
        this.imageView = imageView;
        this.isSelect = isSelect;
    }


}
