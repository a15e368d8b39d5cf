/*
 * Requests one page of the user's collected posts.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Paging values here are ints, so an unset index or count is sent as 0.
 */
public class CollectListApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, index and count in that order, using a proxy created for this call.
        return retrofit.create(HttpPostService.class).getCollectList(access_token, index, count);
    }
}
