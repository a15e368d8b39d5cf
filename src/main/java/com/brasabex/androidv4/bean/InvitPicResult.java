/*
 * Result entity holding two strings, share_context and pic_url, each handled only by a plain
 * getter and setter pair.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class InvitPicResult extends BaseResultEntity {

    private String share_context;
    private String pic_url;

    public String getShare_context() {
        return share_context;
    }

    public void setShare_context(String share_context) {
        this.share_context = share_context;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
