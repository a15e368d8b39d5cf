/*
 * Carries nothing; the type itself is the message.
 */
package com.brasabex.androidv4.bean.event;

//隐藏悬浮窗
public class HideSuspensionEvent {

    public HideSuspensionEvent() {

    }

}
