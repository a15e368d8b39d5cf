/*
 * Sends a link application for a live session: the constructor fixes token and live id, read-only
 * getters expose them, and getObservable passes both to HttpPostService.applyLink.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ApplyLinkApi extends BaseMidApi {

    private String access_token;
    private int live_id;

    public ApplyLinkApi(String access_token, int live_id) {
        this.access_token = access_token;
        this.live_id = live_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getLive_id() {
        return live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .applyLink(access_token,live_id);
    }
}
