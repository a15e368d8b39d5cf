/*
 * Saves one item of user data of a type.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds a token, a data type and a data string and passes them to HttpPostService.saveUserData
 * through a Retrofit proxy.
 */
public class SavaUserDataApi extends BaseMidApi {

    private String access_token;
    private int type;
    private String data;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Fields are read at call time, in field order; unset values go out as null or 0.
        return retrofit.create(HttpPostService.class).saveUserData(access_token, type, data);
    }
}
