/*
 * Requests live-room advertisement data with a token set by the caller.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveRoomAdvApi extends BaseMidApi{
    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // An unset token is passed on as null.
        return retrofit.create(HttpPostService.class).liveRoomAdv(access_token);
    }
}
