/*
 * Builds a gift list query from two constructors that each fill a different part: one sets type,
 * the other live_type. All five values are sent to getGiftList, including any that were never set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetGiftListApi extends BaseMidApi {
    private String access_token;
    private int type; //礼物类型. 1:道具,2:猫币,3:青春币
    private int roomId; //房间id, 可传0
    private String live_type; //直播类型
    /**
     * An explicit 0, the same as the int default; it stays 0 unless setLive_id is called.
     */
    private int live_id = 0; //直播Id

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    /**
     * Leaves live_type null, so it is sent as null unless setLive_type is called afterwards.
     */
    public GetGiftListApi(String access_token, int type) {
        this.access_token = access_token;
        this.type = type;
    }

    /**
     * Leaves type at 0, which is not among the listed gift types.
     */
    public GetGiftListApi(String access_token, String live_type) {
        this.access_token = access_token;
        this.live_type = live_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The service takes live_type, live_id and roomId before type, which is not the order the
        // fields are declared in.
        return retrofit.create(HttpPostService.class).getGiftList(access_token, live_type, live_id, roomId, type);
    }
}
