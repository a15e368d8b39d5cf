/*
 * Empty class whose instances hold nothing and differ only by identity.
 */
package com.brasabex.androidv4.bean.event;

public class SlidingMenuEvent {

    public SlidingMenuEvent() {
    }
}
