/*
 * Result wrapper that exposes a NoticeBean list through a getter only; it has no setters.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class HomeNoticeListResult extends BaseResultEntity {

    private List<NoticeBean> informList;
    private String title;

    public List<NoticeBean> getInformList() {
        return informList;
    }

}
