/*
 * Carries an int type tag whose expected values are the constants 1 and 2, though nothing enforces
 * that range.
 */
package com.brasabex.androidv4.bean.event;

/**
 * on background
 */
public class LiveOnBackgroundEvent {
    public static final int PublishRoom = 1;
    public static final int PlayRoom = 2;

    public int type;

    public LiveOnBackgroundEvent(int type) {
        this.type = type;
    }
}
