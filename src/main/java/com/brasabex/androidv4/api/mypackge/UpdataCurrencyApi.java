/*
 * Changes the currency of the wallet.
 */
package com.brasabex.androidv4.api.mypackge;

import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The token and currency String are read when getObservable builds the call; a currency that was
 * never set goes out as null.
 */
public class UpdataCurrencyApi extends BaseMidApi {

    private String access_token;
    private String currency;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments go in field order: token, then currency.
        return retrofit.create(HttpPostService.class).updateCurrency(access_token, currency);
    }
}
