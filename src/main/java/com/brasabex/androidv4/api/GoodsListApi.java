/*
 * Requests one page of the goods of a goods class.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects a token, a goods class id and paging values, then hands them to
 * HttpPostService.getGoodsList from a fresh Retrofit proxy.
 */
public class GoodsListApi extends BaseMidApi {

    private String access_token;
    /**
     * Goods class id; it is sent as 0 if setGc_id is never called.
     */
    private int gc_id;
    private int index;
    private int count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token and class id, then the page start index and page size; all are read now,
        // so set them first.
        return retrofit.create(HttpPostService.class).getGoodsList(access_token, gc_id, index, count);
    }
}
