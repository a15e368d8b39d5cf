/*
 * Holds the arguments of one operate request and turns them into an Observable from
 * HttpPostService.operate; all three setters should run before getObservable, because the fields
 * are only read at that moment.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class OperateApi extends BaseMidApi {

    private String access_token;
    private int type;
    private String params;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.operate(access_token,type, params);
    }

}
