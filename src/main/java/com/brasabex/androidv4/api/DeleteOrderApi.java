/*
 * Holds a token and an order id and sends them to the DeleteOrderInfo method of the Retrofit-built
 * HttpPostService when getObservable is called.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteOrderApi extends BaseMidApi {
    private String access_token;
    /**
     * Written only through setOrder_id; it goes out as 0 if that call is skipped.
     */
    private int order_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).DeleteOrderInfo(access_token, order_id);
    }
}
