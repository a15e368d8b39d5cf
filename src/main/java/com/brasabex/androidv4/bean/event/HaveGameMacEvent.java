/*
 * Event with no fields; its type alone carries the signal.
 */
package com.brasabex.androidv4.bean.event;

public class HaveGameMacEvent {

    public HaveGameMacEvent() {
    }
}
