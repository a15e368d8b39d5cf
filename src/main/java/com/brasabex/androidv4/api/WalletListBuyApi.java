/*
 * Requests one page of the purchase log.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class WalletListBuyApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;

    /**
     * The constructor fixes the token and the page window; with no setters, loading another page
     * means creating another instance.
     */
    public WalletListBuyApi(String access_token, int index, int count) {
        this.access_token = access_token;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Same argument shape as the bill log request, but it calls getWalletBuyList.
        return retrofit.create(HttpPostService.class).getWalletBuyList(access_token, index, count);
    }
}
