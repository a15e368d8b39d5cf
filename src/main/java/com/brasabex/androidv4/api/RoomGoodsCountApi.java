/*
 * Asks for a room's goods count using only the access token, which must be set before
 * getObservable hands it to HttpPostService.getRoomGoodsCount.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class RoomGoodsCountApi extends BaseMidApi {
    private String access_token;
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getRoomGoodsCount(access_token);
    }
}
