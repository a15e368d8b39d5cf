/*
 * Requests the guard ranking of an anchor.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Stores a token and an anchor account and sends both to HttpPostService.guardRankList through a
 * Retrofit proxy.
 */
public class GuardRankApi extends BaseMidApi {

    private String access_token;
    private String account;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The third argument is fixed at 0 here, so no caller can change it through this class.
        return retrofit.create(HttpPostService.class).guardRankList(access_token, account, 0);
    }
}
