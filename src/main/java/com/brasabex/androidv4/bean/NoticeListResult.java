/*
 * Reply of getNoticeList (live/getAdvanceNoticeList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the notice list under the key advanceNotice_list, which the field name must match for Gson
 * to fill it; NoticeListItem declares no fields of its own.
 */
public class NoticeListResult extends BaseResultEntity {

    private List<NoticeListItem> advanceNotice_list;

    public List<NoticeListItem> getAdvanceNotice_list() {
        return advanceNotice_list;
    }

    public static class NoticeListItem {

    }
}
