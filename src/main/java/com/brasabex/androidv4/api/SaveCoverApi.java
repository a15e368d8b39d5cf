/*
 * Saves a user cover value: callers set the token and the cover string, and getObservable passes
 * both unchanged to HttpPostService.saveUserCover.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SaveCoverApi extends BaseMidApi {
    private String access_token;
    /**
     * Whatever string is set is sent as is; no format is checked here.
     */
    private String userCover;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setUserCover(String userCover) {
        this.userCover = userCover;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.saveUserCover(access_token, userCover);
    }
}
