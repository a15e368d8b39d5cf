/*
 * Holds a public url that stays null when the no-argument constructor is used.
 */
package com.brasabex.androidv4.bean.event;

public class ScreenCaptureEvent {

    public String url;

    public ScreenCaptureEvent() {
    }

    public ScreenCaptureEvent(String url) {
        this.url = url;
    }
}
