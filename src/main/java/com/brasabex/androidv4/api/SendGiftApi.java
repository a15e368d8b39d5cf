/*
 * Carries every argument of a room gift send and forwards them to HttpPostService.roomSendGift.
 * Gift id, both counts and message id stay readable through getters, so code holding the object
 * after the call can see what was sent.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SendGiftApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int gift_id;
    /**
     * count_num and gift_num are separate counts, each sent as set and defaulting to 0; nothing
     * here ties one to the other.
     */
    private int count_num;
    private int gift_num;
    private int room_id;
    private String receiveAccount;

    private String message_id;


    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setCount_num(int count_num) {
        this.count_num = count_num;
    }

    public int getCount_num() {
        return count_num;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // Arguments go out as token, live id, gift id, count_num, gift_num, room id, receiving
        // account and message id.
        return apiService.roomSendGift(access_token, live_id, gift_id, count_num,gift_num,room_id,receiveAccount,message_id);
    }
}
