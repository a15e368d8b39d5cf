/*
 * Requests the recharge items for a device type.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds a token and a device type string and passes them to HttpPostService.getPayList; a getter
 * reads the token back.
 */
public class PayListApi extends BaseMidApi {

    private String access_token;
    /**
     * Device type as a String, sent as the last argument.
     */
    private String device_type;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The middle argument is fixed at 0, between the token and device_type.
        return retrofit.create(HttpPostService.class).getPayList(access_token, 0, device_type);
    }
}
