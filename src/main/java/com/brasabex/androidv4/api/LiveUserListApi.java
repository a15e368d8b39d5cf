/*
 * Requests a page of users in a live room, combining the stored token with values fixed in the
 * constructor.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveUserListApi extends BaseMidApi {

    private int count;
    private int index;
    private int live_id;
    private String roomId;

    /**
     * The constructor takes live_id, index, count, roomId, but the request sends live_id, roomId,
     * index, count.
     */
    public LiveUserListApi(int live_id, int index, int count,String roomId) {
        this.live_id = live_id;
        this.index = index;
        this.count = count;
        this.roomId = roomId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is read from SpUtil on each call.
        return retrofit.create(HttpPostService.class)
                .getLiveUserList(SpUtil.getStringValue("ACCESS_TOKEN", ""), live_id,roomId,index,count);
    }
}
