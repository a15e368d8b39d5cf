/*
 * Sends a gift to an account in a room. Callers set the gift id, gift count, room id and receiving
 * account, while the token is not stored in this object at all.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.Util;

import retrofit2.Retrofit;

import rx.Observable;

public class SendRoomGiftApi extends BaseMidApi {
    private int gift_id;
    private int gift_num;
    private int room_id;
    private String receiveAccount;

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // Util.getToken() is called when the Observable is built, so the token is whatever it
        // returns at that time.
        return apiService.sendGiftRoom(Util.getToken(), gift_id, gift_num,room_id,receiveAccount);
    }
}
