/*
 * Requests one page of the records of a currency.
 */
package com.brasabex.androidv4.api.mypackge;

import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The setters fill the token, paging values and currency type, which getObservable reads when it
 * builds the call.
 */
public class CurrencyInfoApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The second argument is always 0; the caller's type goes third, and index and count come
        // last.
        return retrofit.create(HttpPostService.class).getCurrencyInfo(access_token, 0, type, index, count);
    }
}
