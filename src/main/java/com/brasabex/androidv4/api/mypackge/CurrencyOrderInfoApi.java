/*
 * Requests one currency record.
 */
package com.brasabex.androidv4.api.mypackge;

import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * getObservable reads the token, log_id and type when it builds the call; unset ints go out as 0.
 */
public class CurrencyOrderInfoApi extends BaseMidApi {

    private String access_token;
    private int log_id;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The record is named by log_id together with type, passed in that order after the token.
        return retrofit.create(HttpPostService.class).getCurrencyOrderInfo(access_token, log_id, type);
    }
}
