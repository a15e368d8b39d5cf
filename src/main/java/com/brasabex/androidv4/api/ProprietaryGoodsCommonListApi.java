/*
 * Pages through a goods list with a query string: callers set the token, index, count and query,
 * and getObservable passes them to HttpPostService.getProprietaryGoodsCommonList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ProprietaryGoodsCommonListApi extends BaseMidApi {
    private int count;
    private String query;
    private int index;
    private String access_token;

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
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // Arguments follow the service method's order (token, index, count, query), not the order
        // the fields are declared in.
        return apiService.getProprietaryGoodsCommonList(access_token, index, count, query);
    }
}
