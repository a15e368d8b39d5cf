/*
 * Sends a message into a live room. Callers set the token, stream and live ids, the text, the
 * barrage flag, a referred account and a room id, then getObservable posts them through
 * HttpPostService.roomSendMsg.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class RoomSendMsgApi extends BaseMidApi {
    private String access_token;
    private String live_stream_id;
    private int live_id;
    private String msg;
    /**
     * Defaults to false, so a message is sent with false unless setIs_barrage(true) runs.
     */
    private boolean is_barrage;
    private String referToAccount;
    private String roomId;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIs_barrage(boolean is_barrage) {
        this.is_barrage = is_barrage;
    }

    public String getReferToAccount() {
        return referToAccount;
    }

    public void setReferToAccount(String referToAccount) {
        this.referToAccount = referToAccount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // is_barrage is passed before msg, unlike the field order; the call follows the service's
        // parameter order.
        return apiService.roomSendMsg(access_token,live_stream_id,live_id, is_barrage, msg,referToAccount,roomId);
    }
}
