/*
 * Holds a token and a room id behind getters and setters and passes them to endOneChat on the
 * service Retrofit creates in getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EndOneChatApi extends BaseMidApi {
    private String access_token;
    /**
     * Stays 0 until setRoom_id runs, so the room must be set before the request is built.
     */
    private int room_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).endOneChat(access_token, room_id);
    }
}
