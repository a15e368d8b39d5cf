/*
 * Holds one public data string; the no-argument constructor leaves it null.
 */
package com.brasabex.androidv4.bean.event;

public class CVSShopMapCallbackEvent {
    public String data;

    public CVSShopMapCallbackEvent() {
    }

    public CVSShopMapCallbackEvent(String data) {
        this.data = data;
    }
}
