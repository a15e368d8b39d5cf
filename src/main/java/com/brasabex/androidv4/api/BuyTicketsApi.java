/*
 * Buys the ticket of a paid live room.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds a ticket purchase. live_id and type start at 0, and the getters return whatever was last
 * set.
 */
public class BuyTicketsApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes the token, live_id and type in field order through a fresh proxy. The getters
        // play no part in building the request.
        return retrofit.create(HttpPostService.class).buyTicket(access_token, live_id, type);
    }
}
