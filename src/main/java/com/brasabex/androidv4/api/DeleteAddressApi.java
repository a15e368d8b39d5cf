/*
 * Stores a token and an address id behind getters and setters, and passes them to deleteAddress on
 * the HttpPostService proxy that Retrofit creates in getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteAddressApi extends BaseMidApi {
    private String access_token;
    private int address_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).deleteAddress(access_token, address_id);
    }
}
