/*
 * Push message payload, filled by Gson.
 */
package com.brasabex.androidv4.bean.push;

/**
 * Read-only payload with two picture URLs, pic_url_low and pic_url, beside account, title and
 * message; every field has only a getter and stays null when the payload omits it.
 */
public class SysLinkImBean {

    private String pic_url_low;
    private String pic_url;
    private String account;
    private String title;
    private String message;

    public String getPic_url_low() {
        return pic_url_low;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getAccount() {
        return account;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
