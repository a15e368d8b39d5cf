/*
 * Sends only live_id to HttpPostService.endVote when getObservable runs. Unlike the other requests
 * here it passes no access token, and an unset live_id goes as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class VoteEndApi extends BaseMidApi {

    private int live_id;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        return retrofit.create(HttpPostService.class).endVote(live_id);
    }
}
