/*
 * Leaves a live room.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * live_id is an int, while live_stream_id is a String that is null unless set.
 */
public class ExitRoomApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private String live_stream_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes the token, live_id and live_stream_id in that order, through a proxy created for
        // this call.
        return retrofit.create(HttpPostService.class).exitRoom(access_token, live_id, live_stream_id);
    }
}
