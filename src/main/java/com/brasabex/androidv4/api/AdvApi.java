/*
 * Fetches the ads of one place (type: 1 splash, 13 call list, ...) (HttpPostService.getAdv).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * type is a primitive, so it stays 0 unless setType is called before getObservable.
 */
public class AdvApi extends BaseMidApi {
    private int type;
    private String access_token;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Creates a fresh proxy each time. type goes first in the call and the token second, the
        // reverse of the field order.
        return retrofit.create(HttpPostService.class).getAdv(type, access_token);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
