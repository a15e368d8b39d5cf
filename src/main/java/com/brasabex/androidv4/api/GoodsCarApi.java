/*
 * Requests the shopping cart, of a live room when live_id is set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodsCarApi extends BaseMidApi {

    private String access_token;
    private int live_id;

    public GoodsCarApi(String access_token, int live_id) {
        this.access_token = access_token;
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getGoodsCarList(access_token, live_id);
    }
}
