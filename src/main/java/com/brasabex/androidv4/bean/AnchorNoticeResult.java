/*
 * Wraps a list of AnchorNoticeBean entries under the field advanceNotice_list; each entry is an
 * int id with a live_time string.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AnchorNoticeResult extends BaseResultEntity {

    private List<AnchorNoticeBean> advanceNotice_list;


    public List<AnchorNoticeBean> getAdvanceNotice_list() {
        return advanceNotice_list;
    }

    public void setAdvanceNotice_list(List<AnchorNoticeBean> advanceNotice_list) {
        this.advanceNotice_list = advanceNotice_list;
    }

    public static class AnchorNoticeBean {
        private int id;
        /**
         * Kept as a String. Nothing here parses or checks its format, so callers receive the text
         * exactly as stored.
         */
        private String live_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }
    }
}
