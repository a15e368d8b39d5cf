/*
 * Collects an access token, album name, cover, body text and album id through setters, then hands
 * them all to HttpPostService.saveUserAlbum in one call from getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UserAlbumSaveOrUpdateApi extends BaseMidApi {
    private String access_token;
    private String name;
    private String albumCover;
    private String albumBody;
    private long album_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public void setAlbumBody(String albumBody) {
        this.albumBody = albumBody;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is token, name, album_id, cover, body, which is not the field order,
        // so it must follow the saveUserAlbum signature.
        return retrofit.create(HttpPostService.class)
                .saveUserAlbum(access_token, name, album_id, albumCover, albumBody);
    }
}
