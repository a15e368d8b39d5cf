/*
 * Binds a third-party account number of the given type to the user.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Request to bind an account number. type is a String here, not an int, so callers pass its text
 * form.
 */
public class BindAccountApi extends BaseMidApi {

    private String access_token;
    private String bing_num;
    private String type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBing_num(String bing_num) {
        this.bing_num = bing_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes the token, bing_num and type in field order. Unset fields are null.
        return retrofit.create(HttpPostService.class).bindAccouny(access_token, bing_num, type);
    }
}
