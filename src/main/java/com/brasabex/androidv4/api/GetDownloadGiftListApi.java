/*
 * Takes the token in its only constructor, so there is no no-argument form; setAccess_token can
 * replace the token before getObservable passes it to getDownloadGiftList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetDownloadGiftListApi extends BaseMidApi {
    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public GetDownloadGiftListApi(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getDownloadGiftList(this.access_token);
    }
}
