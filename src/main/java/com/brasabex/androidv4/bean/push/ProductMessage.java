/*
 * Push message payload, filled by Gson.
 */
package com.brasabex.androidv4.bean.push;

/**
 * Read-only payload: goods_id, title and message have getters only; goods_id is 0 and the strings
 * null when absent.
 */
public class ProductMessage {

    private int goods_id;
    private String title;
    private String message;

    public int getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
