/*
 * Wraps a share_type string given at construction and replaceable through its setter; null or
 * empty values are not rejected.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 设置密令成功
 */
public class SharePwdSuccessEvent {
    private String share_type;

    public SharePwdSuccessEvent(String share_type) {
        this.share_type = share_type;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }
}
