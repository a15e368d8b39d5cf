/*
 * Sends an answer to a link application on a live session: the constructor fixes token, live id
 * and accept flag, and getObservable passes them unchanged to HttpPostService.acceptLink.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AcceptLinkApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private boolean accept;

    public AcceptLinkApi(String access_token, int live_id, boolean accept) {
        this.access_token = access_token;
        this.live_id = live_id;
        this.accept = accept;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .acceptLink(access_token, live_id, accept);
    }
}
