/*
 * Push message payload, filled by Gson.
 */
package com.brasabex.androidv4.bean.push;

public class TrendEditMessage {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
