/*
 * Carries a list of AnchorNoticeResult.AnchorNoticeBean entries in an API result, reusing that
 * bean type instead of defining its own entry class.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class updateNoticeResult extends BaseResultEntity {

    private List<AnchorNoticeResult.AnchorNoticeBean> advanceNotice_list;

    public List<AnchorNoticeResult.AnchorNoticeBean> getAdvanceNotice_list() {
        return advanceNotice_list;
    }

    public void setAdvanceNotice_list(List<AnchorNoticeResult.AnchorNoticeBean> advanceNotice_list) {
        this.advanceNotice_list = advanceNotice_list;
    }
}
