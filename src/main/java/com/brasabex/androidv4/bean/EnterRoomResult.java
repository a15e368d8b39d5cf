/*
 * Data returned on entering a live room, layered on EndLiveResult. It holds room and stream ids,
 * anchor and viewer details, guessing, red-packet, gift and banner data, ranking lists and PK
 * state. Most fields are public and are filled directly. pkInfo is the only private field and is
 * reached through its accessors. Two nested types model list entries: RoomPeopleItem is static,
 * and AnchorOfficialRank is an inner class.
 */
package com.brasabex.androidv4.bean;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.bean.push.RedBagPush;
import com.brasabex.androidv4.bean.push.VotePush;

import java.util.List;

public class EnterRoomResult extends EndLiveResult {

    public String GroupId;
    public String announcement;
    public String privilege;
    public int level;
    public int rank_level;
    public int store_id;
    public int sca_gold_anchor;
    public String backgroundUrl;
    public String live_stream_id;
    public String link_stream_id;
    public String link_account;
    public String link_url;
    public boolean is_banned;
    public int account_black_error;
    public int effect;
    public String authorHeadLowUrl;
    public String anchor_nickname;
    public String anchor_account;
    public VotePush guessingData;
    public int follow_state;
    public boolean is_guessing_live;
    public boolean user_is_guessing;
    /**
     * Kept as a raw fastjson JSONObject rather than a typed bean, so readers must pull keys out of
     * it themselves.
     */
    public JSONObject enterIM;
    public String live_title;
    public boolean is_manager;
    public int vip_level;
    public String vipAvatar;
    public String vipAccount;
    /**
     * Each entry is a RoomPeopleItem. Like the other list fields, it stays null when not filled.
     */
    public List<RoomPeopleItem> people_list;
    public String reminder;
    public String lotteryGiftImg;
    public int lotteryGiftNum;
    public RedBagPush redPacketObj;
    public ShowGiftInfoEntity showGiftInfo;
    public List<LiveAcitionBean> banner_list;
    public List<Goods> mainGoodsList;
    public String banner_url;
    public String banner_image_url;
    public String banner_title;
    public int total_ticket;

    public GuardBean guard_info;

    public List<AnchorOfficialRank> anchor_official_rank;
    /**
     * Private, unlike its neighbours, so it is read and written only via getPkInfo and setPkInfo.
     */
    private EnterPkInfoBean pkInfo;
    public int isPkAward;

    /**
     * Static nested class, so instances can be created without an enclosing EnterRoomResult.
     */
    public static class RoomPeopleItem {
        public String account;
        public String nickname;
        public String pic_head_low;
        public long send_diamond;
        public int level;
        public int rank;
        public int foreGroundResId;
    }

    /**
     * Non-static inner class, so creating an instance requires an enclosing EnterRoomResult
     * instance.
     */
    public class AnchorOfficialRank {

        private String account;
        private int ticket_count;
        private String nickname;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getTicket_count() {
            return ticket_count;
        }

        public void setTicket_count(int ticket_count) {
            this.ticket_count = ticket_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public EnterPkInfoBean getPkInfo() {
        return pkInfo;
    }

    public void setPkInfo(EnterPkInfoBean pkInfo) {
        this.pkInfo = pkInfo;
    }
}
