/*
 * Requests cancellation reasons of a type fixed in the constructor, reading the token from SpUtil
 * under ACCESS_TOKEN each time getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class CancelOrderReasonApi extends BaseMidApi
{
    int type;

    public CancelOrderReasonApi(int type)
    {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).cancelOrderReason(SpUtil.getStringValue("ACCESS_TOKEN", ""), type);
    }
}
