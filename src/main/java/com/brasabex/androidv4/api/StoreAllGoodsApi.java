/*
 * Requests a store's goods through HttpPostService.getStoreAllGoods, using the access token and
 * store id set by the caller plus index and count.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class StoreAllGoodsApi extends BaseMidApi {
    private String access_token;
    private int store_id;
    /**
     * index and count are passed on unchecked, as ints that default to 0 if their setters are
     * never called.
     */
    private int index;
    private int count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getStoreAllGoods(access_token, store_id, index, count);
    }
}
