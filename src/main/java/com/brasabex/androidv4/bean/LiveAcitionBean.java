/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;

public class LiveAcitionBean implements Serializable {

    private String banner_url;
    private String banner_title;

    public String getBanner_url() {
        return banner_url;
    }

    public String getBanner_title() {
        return banner_title;
    }
}
