/*
 * Builds a Gift from the type and count passed at construction.
 */
package com.brasabex.androidv4.bean.event;

import app.io.vellenor.anim.bean.Gift;

public class SelectGiftEvent {

    public SelectGiftEvent(int type, int count) {
        gift = new Gift(type,count);
    }

    public Gift gift;
}
