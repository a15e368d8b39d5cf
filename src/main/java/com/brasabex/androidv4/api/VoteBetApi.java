/*
 * Packs the access token, live_id, guessing_id and option into one HttpPostService.voteBet call
 * made from getObservable; the getters let callers read back what was set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class VoteBetApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int guessing_id;
    private int option;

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

    public int getGuessing_id() {
        return guessing_id;
    }

    public void setGuessing_id(int guessing_id) {
        this.guessing_id = guessing_id;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // guessing_id is passed before live_id, the reverse of the field order, so swapping them
        // here would silently put each id in the other's slot.
        return retrofit.create(HttpPostService.class)
                .voteBet(access_token, guessing_id, live_id, option);
    }
}
