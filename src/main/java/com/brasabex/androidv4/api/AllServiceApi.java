/*
 * Asks for an upload credential for a file of the given type, name and suffix (HttpPostService.getToken).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * Holds the parts of an upload-credential request. If never set, type is 0 and each string is
 * null.
 */
public class AllServiceApi extends BaseMidApi {
    private String access_token;
    private int type;
    private String name;
    private String sufflx;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSufflx(String sufflx) {
        this.sufflx = sufflx;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, type, name and sufflx in that order, through a proxy built anew from
        // the given Retrofit on every call.
        return retrofit.create(HttpPostService.class).getToken(access_token, type, name, sufflx);
    }
}
