/*
 * Ends a live broadcast.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Set the token and live_id before getObservable; live_id is 0 otherwise.
 */
public class EndLiveApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int end_type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setEnd_type(int end_type) {
        this.end_type = end_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Makes a new proxy on each call and reads the fields at that moment.
        return retrofit.create(HttpPostService.class).endLive(access_token, live_id);
    }
}
