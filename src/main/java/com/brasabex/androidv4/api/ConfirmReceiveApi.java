/*
 * Holds an access token and an order id set through setters, then passes both to confirmReceive
 * when getObservable is called with a Retrofit instance.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ConfirmReceiveApi extends BaseMidApi {
    private String access_token;
    /**
     * Defaults to 0 when left unset.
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
        return retrofit.create(HttpPostService.class).confirmReceive(access_token, order_id);
    }
}
