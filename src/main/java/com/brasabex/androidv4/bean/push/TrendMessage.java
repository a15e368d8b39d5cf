/*
 * Push message payload, filled by Gson.
 */
package com.brasabex.androidv4.bean.push;

/**
 * push_type is a plain int that is 0 when absent; nickname and message are strings, and no setters
 * exist.
 */
public class TrendMessage {

    private int push_type;
    private String nickname;
    private String message;

    public int getPush_type() {
        return push_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMessage() {
        return message;
    }
}
