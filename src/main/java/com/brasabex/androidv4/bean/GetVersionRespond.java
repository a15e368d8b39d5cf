/*
 * API result describing an available update, with a message, a must flag, a URL, a version code
 * and a version name.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetVersionRespond extends BaseResultEntity {


    public String update_msg;
    public boolean must;
    public String url;
    public int version_code;
    public String version_name;

    public GetVersionRespond() {
    }

    /**
     * Sets only the message, flag and URL, leaving version_code 0 and version_name null.
     */
    public GetVersionRespond(String updateMsg, boolean must, String url) {
        update_msg = updateMsg;
        this.must = must;
        this.url = url;
    }
}
