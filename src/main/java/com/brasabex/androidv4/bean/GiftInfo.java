/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

public class GiftInfo {

    private int count;
    private int duration;

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }
}
