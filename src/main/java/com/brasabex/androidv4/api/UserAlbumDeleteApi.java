/*
 * Carries an access token and an album id into HttpPostService.delUserAlbum when getObservable is
 * called. album_id is a long that stays 0 if setAlbum_id is never called.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UserAlbumDeleteApi extends BaseMidApi {
    private String access_token;
    private long album_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .delUserAlbum(access_token, album_id);
    }
}
