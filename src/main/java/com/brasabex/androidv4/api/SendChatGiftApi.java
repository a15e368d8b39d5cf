/*
 * Sends a gift in a chat room: the token, room id and gift id are set separately, then
 * getObservable passes them in that order to HttpPostService.sendChatGift.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SendChatGiftApi extends BaseMidApi {
    private String access_token;
    /**
     * The room id is numeric here; both ids default to 0 when unset.
     */
    private int room_id;
    private int gift_id;
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public void setRoom_id(int room_id){
        this.room_id = room_id;
    }
    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.sendChatGift(access_token, room_id, gift_id);
    }
}
