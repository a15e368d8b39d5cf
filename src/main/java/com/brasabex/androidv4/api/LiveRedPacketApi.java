/*
 * Asks the server to take a red packet in a live room. The token, live id, packet id and count are
 * all supplied through setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveRedPacketApi extends BaseMidApi {

    private int live_id;
    private String access_token;
    /**
     * Held as a long, so ids beyond the int range are sent unchanged.
     */
    private long redPacketId;
    private int packetCount;

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRedPacketId(long redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, live_id, redPacketId, packetCount, which differs from the field
        // order; unset values go out as null or 0.
        return retrofit.create(HttpPostService.class).lootRedPacket(access_token,live_id,redPacketId,packetCount);
    }
}
