/*
 * Bundles four values about a live room: a head picture string, an account, a live stream id and a
 * numeric live id.
 */
package com.brasabex.androidv4.bean.event;

public class CleanLiveRoomEvent {
    private String Pic_head_high;
    private String account;
    private String live_steam_id;
    private int live_id;

    /**
     * Arguments run picture, stream id, live id, then account last, which is not the field order.
     * Each getter returns what was passed here or set later.
     */
    public CleanLiveRoomEvent(String pic_head_high, String live_steam_id, int live_id, String account) {
        this.Pic_head_high = pic_head_high;
        this.live_steam_id = live_steam_id;
        this.live_id = live_id;
        this.account = account;
    }

    public String getLive_steam_id() {
        return live_steam_id;
    }

    public void setLive_steam_id(String live_steam_id) {
        this.live_steam_id = live_steam_id;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPic_head_high() {
        return Pic_head_high;
    }

    public void setPic_head_high(String pic_head_high) {
        Pic_head_high = pic_head_high;
    }
}
