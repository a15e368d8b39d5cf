/*
 * Converts into SCA gold by a price item.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * item_id and type are ints that start at 0, so both should be set before getObservable.
 */
public class ChargeScaGoldApi extends BaseMidApi {

    private String access_token;
    private int item_id;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, item_id and type in that order, as they stand when this runs.
        return retrofit.create(HttpPostService.class).chargeScaGold(access_token, item_id, type);
    }
}
