/*
 * Requests a page of home notices of one type, combining the stored access token with the type,
 * index and count fixed in the constructor.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class HomeNoticeListApi extends BaseMidApi {

    private int count;
    private int index;
    private int type;

    /**
     * There are no setters, so a new instance is needed for each page or type.
     */
    public HomeNoticeListApi(int type, int index, int count) {
        this.type = type;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, then type, index and count.
        return retrofit.create(HttpPostService.class)
                .getHomeNoticeList(SpUtil.getStringValue("ACCESS_TOKEN", ""), type,index,count);
    }
}
