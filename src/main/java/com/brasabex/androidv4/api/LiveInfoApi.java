/*
 * Requests information about one live room by live_id, using a token the caller provides.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveInfoApi extends BaseMidApi {
    private String access_token;
    private int live_id;

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Both values must be set first; otherwise null and 0 are sent.
        return retrofit.create(HttpPostService.class).getLiveInfo(access_token,live_id);
    }
}
