/*
 * Binds a phone number, checked by its verification code.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds a phone binding request. Every field is a String and null until set.
 */
public class BindPhoneApi extends BaseMidApi {

    private String access_token;
    private String phone;
    private String area_code;
    private String code;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The verification code is passed before area_code, which differs from the field order, so
        // keep this argument order if the fields are rearranged.
        return retrofit.create(HttpPostService.class).bindPhone(access_token, phone, code, area_code);
    }
}
