/*
 * Pages shop income data for a time string and a type; all four inputs are fixed in the
 * constructor.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class ShopIncomeInfoApi extends BaseMidApi {

    private String time;
    private int type;
    private int index;
    private int count;

    public ShopIncomeInfoApi(String time, int type, int index, int count) {

        this.time = time;
        this.type = type;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The token is read from SpUtil on every call, then time, type, index and count follow in
        // constructor order.
        return httpPostService.getShopIncomeInfo(SpUtil.getStringValue("ACCESS_TOKEN", ""), time, type, index, count);
    }
}
