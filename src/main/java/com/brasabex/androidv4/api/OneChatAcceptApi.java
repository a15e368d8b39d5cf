/*
 * Sends an accept flag for the chat in room_id, together with a stream id and a token the caller
 * provides, all given through setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class OneChatAcceptApi extends BaseMidApi {
    private String access_token;
    private int room_id;
    /**
     * Defaults to false, so if setAccept is never called, false is sent.
     */
    private boolean accept;
    private String stream_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order matches the field order: token, room_id, accept, stream_id.
        return retrofit.create(HttpPostService.class).acceptChat(access_token,room_id,accept,stream_id);
    }
}
