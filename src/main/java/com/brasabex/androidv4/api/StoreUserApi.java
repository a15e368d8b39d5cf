/*
 * Fetches store user info through HttpPostService.getStoreUserInfo with the access token and store
 * id set beforehand; unset values go out as null or 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class StoreUserApi extends BaseMidApi {
    private String access_token;
    private int store_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getStoreUserInfo(access_token, store_id);
    }

}
