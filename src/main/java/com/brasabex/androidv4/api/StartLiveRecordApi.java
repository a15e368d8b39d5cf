/*
 * Sends the account and live stream id through HttpPostService.setRecord. Both come from the
 * setters and go out as null if not set before getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class StartLiveRecordApi extends BaseMidApi {
    private String account;
    private String liveStreamId;
    private String time;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).setRecord(account, liveStreamId);
    }
}
