/*
 * Holds nothing; when getObservable runs it reads the value under "ACCESS_TOKEN" through SpUtil
 * and passes it alone to getShopLogistics.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetShopLogisticsApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getShopLogistics(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
