/*
 * Reply of getLivePreList (live/getAdvanceNoticeListIndex), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the list of upcoming-live notices; each PreListBean has public fields only, read directly,
 * with notice_time kept as the string the server sends.
 */
public class LivePreResult extends BaseResultEntity {

    private List<PreListBean> list;

    public List<PreListBean> getList() {
        return list;
    }

    public static class PreListBean {

        public String account;
        public String area;
        public String nickname;
        public String notice_time;
        public String pichead_url;
        /**
         * Stays false when the key is absent.
         */
        public boolean isBeBlack;
    }
}
