/*
 * Asks for the newest app version of a platform type (HttpPostService.getVersion).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetVersion extends BaseMidApi {
    private int type;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getVersion(type);
    }

    public void setType(int type) {
        this.type = type;
    }
}
