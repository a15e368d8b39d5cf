/*
 * Holds one IM push message for a live room on top of the wave message fields. These cover sender
 * and anchor details, gift id, name, price, count and combo counts, room statistics, permission
 * flags and the message text. It is a field-only data object. Its three constructors build an
 * empty bean, a bean for one gift id, or a local system message carrying isSys and msg.
 */
package com.brasabex.androidv4.bean.push;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.bean.EnterRoomResult;

import java.util.List;

/**
 * im 消息推送
 */
public class ImBean extends BaseWaveMsgPush {

    public int times;// 开始连送数
    public int titleIcon;
    public String anchorAvatar;
    public String pic_head_low;

    public String nickname;
    public String anchorName;

    /**
     * 全站飘窗消息类型
     */
    public int type;
    public String url;
    public String link_url;
    public int anchorAll;

    public boolean isAt = false;//是否是@自己的消息

    /**
     * 主播二域收入
     */
    public long roomDiamonds;

    public String gift_name;
    public int gift_price;
    public String activityName;

    /**
     * 人气值
     */
    public int hotNum;

    public List<EnterRoomResult.RoomPeopleItem> people_list;

    private String beginTime;
    private String endTime;

    /**
     * AnchorOfficialRank is an inner, non-static class, so an instance needs an enclosing ImBean;
     * the anchor_official_rank list below holds the EnterRoomResult type, not this one.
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

    public List<EnterRoomResult.AnchorOfficialRank> anchor_official_rank;

    public int anchor_tickets;//贡献榜直播间累计收的礼物数
    /**
     * audience_num starts at -1 rather than 0, so reading code can tell an unset count from a real
     * count of zero.
     */
    public int audience_num = -1;// 在线人数


    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String account;
    public int live_id;
    public String live_title;
    public String referToAccount;

    //以下是服务器push的属性
    public boolean is_manager;   //是否为管理员
    public boolean is_bannedPost;//是否被 禁言
    public boolean forbid;    //是否被禁止发言，true：被禁止，false：没禁止

    public boolean is_barrage;
    public int lotteryGiftNum;

    /**
     * send_time is a boxed Long and stays null until set, unlike the primitive fields, which
     * default to 0.
     */
    public Long send_time;
    public String gift_img;//礼物图标
    public int gift_num;//送礼个数
    public int count_num; //连送的计数

    /**
     * 本地系统消息
     */
    public boolean isSys;


    public boolean is_horizontal;//表示是否是横幅消息（true：横幅消息，false：普通消息）;
    public int vip_level;
    public int effect;

    public String msg;//消息本体


    public boolean authorization;


    public int userConvNum;

    public int level;

    public boolean is_consum;

    public boolean is_guard;
    public int gift_id;//礼物id

    public boolean isAnchor;

    public int anchorConvNum;

    /**
     * 语音礼物动画标志
     * true:开启 false：关闭
     */
    public boolean isVoiceGift;
    public String privilege;
    /**
     * giftNameInfo
     * key:gift_name   value:Gift_id
     */
    public JSONObject giftNameInfo;

    public ImBean() {

    }

    /**
     * Sets only gift_id; every other field keeps its default, including audience_num at -1.
     */
    public ImBean(int gift_id) {
        this.gift_id = gift_id;
    }

    /**
     * Builds a local message: isSys and msg are set and everything else stays at its default.
     */
    public ImBean(boolean isSys, String msg) {
        this.isSys = isSys;
        this.msg = msg;
    }


}
