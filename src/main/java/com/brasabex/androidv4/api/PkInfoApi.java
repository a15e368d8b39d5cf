/*
 * Issues the PK-info load, whose only input is the access token; set it before getObservable
 * passes it to HttpPostService.loadPkInfo.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PkInfoApi extends BaseMidApi {

    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.loadPkInfo(access_token);
    }
}
