/*
 * Modifies or cancels a live advance notice.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * getObservable reads the token, id, type and live_time when it builds the call; id and type go
 * out as 0 if never set, live_time as null.
 */
public class UpdateNoticeApi extends BaseMidApi {

    private String access_token;
    private int id;
    private int type;
    private String live_time;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments go by position in the order token, id, type, live_time.
        return retrofit.create(HttpPostService.class).upDateNotice(access_token, id, type, live_time);
    }
}
