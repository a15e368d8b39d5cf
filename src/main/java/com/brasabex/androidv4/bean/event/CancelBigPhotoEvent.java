/*
 * Event with no fields; creating and passing it is the whole signal.
 */
package com.brasabex.androidv4.bean.event;

//动态取消大图
public class CancelBigPhotoEvent {

    public CancelBigPhotoEvent() {
    }

}
