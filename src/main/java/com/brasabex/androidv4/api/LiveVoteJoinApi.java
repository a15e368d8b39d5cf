/*
 * Joins the vote of a live room identified by live_id, using a token the caller supplies; both
 * values have getters and setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveVoteJoinApi extends BaseMidApi {

    private String access_token;
    private int live_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The values are read when the request is built; unset values go out as null and 0.
        return retrofit.create(HttpPostService.class).joinVote(access_token,live_id);
    }
}
