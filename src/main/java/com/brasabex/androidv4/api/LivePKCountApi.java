/*
 * Requests the PK count through loadPkNum, using the token returned by Util.getToken instead of
 * reading SpUtil directly here.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.Util;

import retrofit2.Retrofit;

import rx.Observable;

public class LivePKCountApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .loadPkNum(Util.getToken());
    }
}
