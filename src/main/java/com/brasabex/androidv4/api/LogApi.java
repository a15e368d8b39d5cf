/*
 * Reports an app error with the device it happened on.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Bundles an account, error text and device details and hands them to HttpPostService.setLog; no
 * access token is sent. Each field has a getter and a setter.
 */
public class LogApi extends BaseMidApi {

    /**
     * Plain account string; it is sent first.
     */
    private String account;
    private String error_info;
    /**
     * The device type is a String here, while LoginApi keeps its device_type as an int.
     */
    private String device_type;
    private String device_model;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments go in field order; any field never set is sent as null.
        return retrofit.create(HttpPostService.class).setLog(account, error_info, device_type, device_model);
    }
}
