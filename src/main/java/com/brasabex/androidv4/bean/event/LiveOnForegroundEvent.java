/*
 * Carries an int type tag meant to equal one of the constants 1 or 2; the constructor accepts any
 * int.
 */
package com.brasabex.androidv4.bean.event;

/**
 * on Foreground
 */
public class LiveOnForegroundEvent {
    public static final int PublishRoom = 1;
    public static final int PlayRoom = 2;

    public int type;

    public LiveOnForegroundEvent(int type) {
        this.type = type;
    }
}
