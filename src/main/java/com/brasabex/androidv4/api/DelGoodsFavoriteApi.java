/*
 * Carries no fields; getObservable reads the value stored under "ACCESS_TOKEN" through SpUtil at
 * call time and passes it alone to delGoodsFavorite.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class DelGoodsFavoriteApi extends BaseMidApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).delGoodsFavorite(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
