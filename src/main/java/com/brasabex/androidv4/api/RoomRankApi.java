/*
 * Requests one page of the current consumption ranking of a live room.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Gathers a token, a live room id and paging values and hands them to
 * HttpPostService.getRoomRankList through a Retrofit proxy.
 */
public class RoomRankApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int index;
    private int count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends token, live room id, then start index and page size; any unset int goes out as 0.
        return retrofit.create(HttpPostService.class).getRoomRankList(access_token, live_id, index, count);
    }
}
