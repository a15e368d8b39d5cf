/*
 * Searches the store list through HttpPostService.searchStoreList, reading the access token from
 * SpUtil's ACCESS_TOKEN entry, empty if absent.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class StoreSearchResultApi extends BaseMidApi {
    private String query;
    private int index;
    private int count;

    /**
     * Values are fixed at construction and have no setters, so each new query or page needs a new
     * instance.
     */
    public StoreSearchResultApi(String query, int index, int count) {
        this.query = query;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).searchStoreList(SpUtil.getStringValue("ACCESS_TOKEN", ""), query, index, count);
    }
}
