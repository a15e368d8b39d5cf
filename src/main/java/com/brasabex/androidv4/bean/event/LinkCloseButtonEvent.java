/*
 * type is meant to hold LINKER_CLOSE (0) or AUTHOR_CLOSE (1), but the constructor accepts any int
 * unchecked.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 关闭连麦
 */
public class LinkCloseButtonEvent {
    public int type;//1 关闭连麦按钮          0关闭按钮

    public static final int LINKER_CLOSE = 0;//被连主播 取消连麦；
    public static final int AUTHOR_CLOSE = 1;//连麦主播发起关闭连麦；


    public LinkCloseButtonEvent(int type) {
        this.type = type;
    }
}
