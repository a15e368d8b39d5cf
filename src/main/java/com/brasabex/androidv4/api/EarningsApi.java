/*
 * Takes a time string through setTime and sends it to getEarnings, after the token that SpUtil
 * returns for "ACCESS_TOKEN" at call time.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class EarningsApi extends BaseMidApi {
    /**
     * Package-private and null until setTime is called.
     */
    String time;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getEarnings(SpUtil.getStringValue("ACCESS_TOKEN", ""), time);
    }
}
