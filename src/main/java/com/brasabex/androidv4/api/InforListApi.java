/*
 * Requests one page of a user's relation list (follows or fans, by type).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects a token, an account, a relation type string and paging values, then passes them to
 * HttpPostService.getInforList from a Retrofit proxy.
 */
public class InforListApi extends BaseMidApi {

    private String access_token;
    private String account;
    /**
     * Relation kind held as a String, not an int; it is sent last, after the paging values.
     */
    private String type;
    private int index;
    private int count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is token, account, index, count, type, which differs from the field
        // order; unset ints go out as 0.
        return retrofit.create(HttpPostService.class).getInforList(access_token, account, index, count, type);
    }
}
