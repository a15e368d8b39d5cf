/*
 * Requests the live advance notices between two times; the token is read from SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends a start and an end time to HttpPostService.getNoticeList, taking the token from saved
 * preferences rather than from a setter.
 */
public class NoticeApi extends BaseMidApi {

    private String start_time;
    private String end_time;

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is looked up under the ACCESS_TOKEN key on every call, with the empty default
        // used when nothing is stored; the times are null if never set.
        return retrofit.create(HttpPostService.class).getNoticeList(SpUtil.getStringValue("ACCESS_TOKEN", ""), start_time, end_time);
    }
}
