/*
 * Searches users by query, one page at a time.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects a token, search text and paging values and passes them to
 * HttpPostService.getQueryUserList through a Retrofit proxy.
 */
public class QueryUserApi extends BaseMidApi {

    private String access_token;
    private int count;
    private int index;
    private String query;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The query goes before the paging values, and index is passed before count even though
        // count is declared first; unset values go out as null or 0.
        return retrofit.create(HttpPostService.class).getQueryUserList(access_token, query, index, count);
    }
}
