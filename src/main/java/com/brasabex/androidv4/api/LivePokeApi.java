/*
 * Sends a poke to an account in a live room. The token, live_id and account are all fixed by the
 * constructor and cannot be changed afterwards.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LivePokeApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private String account;
    public LivePokeApi(String access_token,int live_id,String account) {
        this.access_token=access_token;
        this.live_id=live_id;
        this.account=account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The arguments are sent in the constructor's order.
        return retrofit.create(HttpPostService.class)
                .livePoke(access_token,live_id,account);
    }
}
