/*
 * Requests a PK ranking list for a token and a numeric type; getObservable hands both to
 * HttpPostService.getPkRankList, so a type that was never set goes out as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PkRankApi extends BaseMidApi {

    private String access_token;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getPkRankList(access_token,type);
    }
}
