/*
 * Collects a token, a type and an index/count pair through setters and passes them to getOrderList
 * when getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetOrderListApi extends BaseMidApi {

    private String access_token;
    private int count;
    private int index;
    private int type;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The service takes type before the paging pair and index before count, unlike the order
        // the fields are declared in.
        return retrofit.create(HttpPostService.class).getOrderList(access_token, type, index, count);
    }
}
