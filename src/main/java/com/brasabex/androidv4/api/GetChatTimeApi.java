/*
 * Holds a token and a room id set by setters and forwards them to getChatTime once getObservable
 * gets a Retrofit instance.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetChatTimeApi extends BaseMidApi {
    private String access_token;
    /**
     * Stays 0 until setRoom_id is called.
     */
    private int room_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getChatTime(access_token, room_id);
    }
}
