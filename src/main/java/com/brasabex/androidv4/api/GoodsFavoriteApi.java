/*
 * Requests one page of the favorite goods list, using the stored access token and the index and
 * count fixed at construction.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodsFavoriteApi extends BaseMidApi {
    private int count;
    private int index;

    /**
     * There are no setters, so a new instance is needed for each page.
     */
    public GoodsFavoriteApi(int index, int count) {
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token first, then index, then count.
        return retrofit.create(HttpPostService.class)
                .shopFavoriteList(SpUtil.getStringValue("ACCESS_TOKEN", ""), index, count);

    }
}
