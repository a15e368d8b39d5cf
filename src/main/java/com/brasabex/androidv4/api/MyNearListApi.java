/*
 * Requests a list for one account, with the token, account, index and count set through setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class MyNearListApi extends BaseMidApi {
    private String access_token;
    private String account;
    private int count;
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, account, index, count; index and count are declared the other way
        // round but sent in this order, and unset values go out as null or 0.
        return retrofit.create(HttpPostService.class).myNearList(access_token,account,index,count);
    }
}
