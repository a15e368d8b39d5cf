/*
 * Requests one page of the black list, of a live room when live_id is set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * index and count are strings, while live_id is an int that stays 0 unless setLive_id is called.
 */
public class BlackListApi extends BaseMidApi {

    private String access_token;
    private String index;
    private String count;
    private int live_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, index, count and live_id in that order, using a proxy created for this
        // call.
        return retrofit.create(HttpPostService.class).getBlackList(access_token, index, count, live_id);
    }
}
