/*
 * Checks a discount code against a store.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds a code check. store_id stays 0 unless set, and getCode returns the code last set, or null.
 */
public class CheckCodeApi extends BaseMidApi {

    private String access_token;
    private String code;
    private int store_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, code and store_id in that order, through a proxy made on each call.
        return retrofit.create(HttpPostService.class).checkCode(access_token, code, store_id);
    }
}
