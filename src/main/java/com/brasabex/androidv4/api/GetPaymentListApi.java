/*
 * Takes logisticsInfo and type in its constructor, with no setters; getObservable puts the token
 * read from SpUtil under "ACCESS_TOKEN" first and calls getPaymentList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetPaymentListApi extends BaseMidApi {
    /**
     * Passed as it is; null if the constructor received null.
     */
    private String logisticsInfo;
    private int type;

    public GetPaymentListApi(String logisticsInfo, int type) {
        this.logisticsInfo = logisticsInfo;
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getPaymentList(SpUtil.getStringValue("ACCESS_TOKEN", ""), logisticsInfo, type);
    }
}
