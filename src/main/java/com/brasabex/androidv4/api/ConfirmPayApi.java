/*
 * Packs an access token and a coin amount into a request object whose getObservable hands both to
 * the confirmPay method of the HttpPostService that Retrofit creates.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ConfirmPayApi extends BaseMidApi {
    private String access_token;
    /**
     * Sent as a double exactly as set; stays 0.0 if setCoin_amount is never called.
     */
    private double coin_amount;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public double getCoin_amount() {
        return coin_amount;
    }

    public void setCoin_amount(double coin_amount) {
        this.coin_amount = coin_amount;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).confirmPay(access_token, coin_amount);
    }
}
