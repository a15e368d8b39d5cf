/*
 * Fixes time, type, index and count in the constructor and passes them to
 * HttpPostService.getAnchorLiveIncomeInfo.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class AnchorLiveIncomeInfoApi extends BaseMidApi {

    private String time;
    private int type;
    private int index;
    private int count;

    public AnchorLiveIncomeInfoApi(String time, int type, int index, int count) {
        this.time = time;
        this.type = type;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is looked up in SpUtil under ACCESS_TOKEN each time this runs, with an empty
        // default, instead of being stored on the object.
        return retrofit.create(HttpPostService.class)
                .getAnchorLiveIncomeInfo(SpUtil.getStringValue("ACCESS_TOKEN", ""), time, type, index, count);
    }
}
