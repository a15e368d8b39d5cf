/*
 * Wraps the order-info lookup: callers set a token and an order id, then getObservable passes both
 * to HttpPostService.getOrderInfo.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class OrderInfoApi extends BaseMidApi {
    private String access_token;
    /**
     * Stays 0 if setOrder_id is never called, and 0 is then what is sent.
     */
    private int order_id;
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public void setOrder_id(int order_id){
        this.order_id = order_id;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getOrderInfo(access_token, order_id);
    }
}
