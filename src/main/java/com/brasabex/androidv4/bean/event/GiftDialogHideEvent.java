/*
 * Has no fields; the empty constructor only makes an instance to pass along.
 */
package com.brasabex.androidv4.bean.event;

public class GiftDialogHideEvent {
    public GiftDialogHideEvent(){

    }
}
