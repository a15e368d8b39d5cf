/*
 * Moves from one live room to another in one HttpPostService.getSwitchLive call. The caller sets
 * the access token, the room being left and the room being entered, then getObservable passes them
 * on unchanged; unset ints go out as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SwitchLiveRoomApi extends BaseMidApi {
    private String access_token;
    /**
     * The room being left is named by both numeric id and stream id, the room entered only by
     * numeric id.
     */
    private int exit_live_id;
    private String exit_live_stream_id;
    private int enter_live_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExit_live_id() {
        return exit_live_id;
    }

    public void setExit_live_id(int exit_live_id) {
        this.exit_live_id = exit_live_id;
    }

    public String getExit_live_stream_id() {
        return exit_live_stream_id;
    }

    public void setExit_live_stream_id(String exit_live_stream_id) {
        this.exit_live_stream_id = exit_live_stream_id;
    }

    public int getEnter_live_id() {
        return enter_live_id;
    }

    public void setEnter_live_id(int enter_live_id) {
        this.enter_live_id = enter_live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getSwitchLive(access_token, exit_live_id, exit_live_stream_id, enter_live_id);
    }
}
