/*
 * Builds the goods-banner request with a token the caller passes through the constructor or the
 * setter instead of one read from SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodsBannerApi extends BaseMidApi {

    private String access_token;

    /**
     * With this constructor the token stays null until setAccess_token is called.
     */
    public GoodsBannerApi() {
    }

    public GoodsBannerApi(String access_token) {
        this.access_token = access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is passed on as it is, null included.
        return retrofit.create(HttpPostService.class).getGoodsBanner(access_token);
    }
}
