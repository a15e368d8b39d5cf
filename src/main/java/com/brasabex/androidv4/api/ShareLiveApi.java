/*
 * Reports that a live room was shared.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Each setter only stores a value, and getObservable reads both fields when it builds the call, so
 * set them first; an unset live_id is sent as 0 and an unset token as null.
 */
public class ShareLiveApi extends BaseMidApi {

    private String access_token;
    private int live_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).shareLive(access_token, live_id);
    }
}
