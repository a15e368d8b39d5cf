/*
 * Holds a search query, an access token and the paging values index and count, and passes them to
 * getUserStartGoodsList when getObservable is called.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UserStartGoodsListApi extends BaseMidApi {

    private String query;
    private String access_token;
    private int index;
    private int count;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // query is passed last, after index and count, unlike its position among the fields.
        return retrofit.create(HttpPostService.class)
                .getUserStartGoodsList(access_token, index, count, query);
    }
}
