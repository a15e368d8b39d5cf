/*
 * Requests the delivery address list, filtered by a logistics code.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Set the token and code, then call getObservable. Any field left unset is sent as null.
 */
public class AddressListApi extends BaseMidApi {

    private String access_token;
    private String code;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Builds a new service proxy on each call, so it reads the fields as they are at that
        // moment, not as they were when set.
        return retrofit.create(HttpPostService.class).getAddressList(access_token, code);
    }
}
