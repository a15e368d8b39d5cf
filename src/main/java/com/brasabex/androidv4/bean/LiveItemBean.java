/*
 * Holds one live room's list entry as a mutable bean: stream URLs, host profile, audience and like
 * counts, ticket, game and tag labels, and a set of flags. It extends BaseResultEntity and
 * implements Parcelable so whole entries can move between Android components. writeToParcel and
 * the Parcel constructor mirror each other field by field, and CREATOR builds instances from that
 * stream. getLive_type folds live_property into live_type to give combined codes, and
 * isPrivacyLive and isVoiceLive test those codes. The nested LiveGoodsItem carries a goods count
 * and an image list with its own parcel order.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Every field can be changed. Several of them, including live_title, live_cover, audience_num,
 * live_id and nickname, are public and also have accessors that reach the same storage, so a
 * direct write and a setter call change the same value.
 */
public class LiveItemBean extends BaseResultEntity implements Parcelable {
    /**
     * Public and false by default. It is parceled second to last, so a value set before an entry
     * is passed survives the round trip.
     */
    public boolean isPk = false;

    public boolean is_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    /**
     * Parceled as a single byte, 1 or 0. Any nonzero byte reads back as true.
     */
    private boolean is_horizontal;

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    private String notice_time;

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    private boolean is_like;
    private String live_rtmp_url;
    private String live_flv_url;
    private String show_live_rtmp_url;

    public String getShow_live_rtmp_url() {
        return show_live_rtmp_url;
    }

    public void setShow_live_rtmp_url(String show_live_rtmp_url) {
        this.show_live_rtmp_url = show_live_rtmp_url;
    }

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public void setLive_rtmp_url(String live_rtmp_url) {
        this.live_rtmp_url = live_rtmp_url;
    }

    public String getLive_flv_url() {
        return live_flv_url;
    }

    public void setLive_flv_url(String live_flv_url) {
        this.live_flv_url = live_flv_url;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    private int like_count;
    private boolean is_new;

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    private boolean isShowFloat;//是否显示可悬窗播放

    public boolean isShowFloat() {
        return isShowFloat;
    }

    public void setShowFloat(boolean showFloat) {
        isShowFloat = showFloat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public String getReplay_url() {
        return replay_url;
    }

    public void setReplay_url(String replay_url) {
        this.replay_url = replay_url;
    }

    public long getLive_start() {
        return live_start;
    }

    public void setLive_start(long live_start) {
        this.live_start = live_start;
    }

    private long live_start;//未开始的预告 开始时间
    private boolean isDownload;//是否缓存

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isCache) {
        this.isDownload = isCache;
    }

    public String getProgram_slogan() {
        return program_slogan;
    }

    public void setProgram_slogan(String program_slogan) {
        this.program_slogan = program_slogan;
    }

    private String program_slogan;

    public String getGame_category_name() {
        return game_category_name;
    }

    public void setGame_category_name(String category_name) {
        this.game_category_name = category_name;
    }

    private String game_category_name;


    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    private String tag_name;

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    private int game_type;//直播游戏类型：0、手游；1、PC游戏

    public String live_title;//直播标题

    public String live_cover;//直播封面图路径
    public int audience_num;//观看人数
    private int live_type;//直播类型，11为密播
    private int live_property;//直播属性，1为语音直播

    public int getLive_ticket() {
        return live_ticket;
    }

    public void setLive_ticket(int live_ticket) {
        this.live_ticket = live_ticket;
    }

    private int live_ticket;//直播间门票 0表示不用门票。

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    private int store_id;

    public LiveGoodsItem getLive_goods() {
        return live_goods;
    }

    public void setLive_goods(LiveGoodsItem live_goods) {
        this.live_goods = live_goods;
    }

    private LiveGoodsItem live_goods;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    /**
     * Public, and also reachable through getLive_id and setLive_id, which read and write this same
     * field.
     */
    public int live_id;
    public String nickname;//用户昵称
    public String account;//直播帐号
    public String live_stream_id;
    public String pic_head_high;//头像高清大图
    public String pic_head_low;//头像缩略图
    public String city;//直播位置
    public String distance;//经纬度
    public String replay_url;//回放
    public String diff;//距离

    /**
     * Alias of getTag_name. Both pairs read and write the same tag_name field, so either pair sees
     * changes made through the other.
     */
    public String getTag() {
        return tag_name;
    }

    public void setTag(String tag_name) {
        this.tag_name = tag_name;
    }

    // 语音直播：15 普通语音，1511 语音密播
    public int getLive_type() {
        // Checks live_property first. With live_property 1, live_type 0 becomes 15 and live_type
        // 11 becomes 1511. Any other pair falls through: property 1 with type 5 returns 5, and
        // property 0 with type 11 returns 11.
        if (live_property == 1 && live_type == 0) {
            return 15;
        } else if (live_property == 1 && live_type == 11) {
            return 1511;
        }
        // Returns the raw value here, so a private room that is not a voice room still reads as
        // 11.
        return live_type;
    }

    /**
     * 是否为密播
     */
    public boolean isPrivacyLive() {
        // Goes through getLive_type, so a voice private room (property 1, type 11) maps to 1511
        // and still counts as private.
        return isPrivacyLive(getLive_type());
    }

    /**
     * 是否为语音直播
     */
    public boolean isVoiceLive() {
        // True when getLive_type yields 15 or 1511. That happens with property 1 and type 0 or 11,
        // or when a raw live_type of 15 or 1511 was set directly.
        return isVoiceLive(getLive_type());
    }

    public static boolean isPrivacyLive(int livetype) {
        // Accepts either the raw code 11 or the combined code 1511, so it gives the same answer
        // for raw and derived values of a private room.
        return livetype == 11 || livetype == 1511;
    }

    public static boolean isVoiceLive(int livetype) {
        // Matches only the combined codes. Passing the raw live_type of a voice room (0 or 11)
        // returns false, so pass getLive_type() instead.
        return livetype == 15 || livetype == 1511;
    }

    public void setLive_type(int live_type) {
        // Stores the raw value only. The derived code is worked out on each getLive_type call, so
        // setting 11 on a room whose live_property is 1 makes it read as 1511.
        this.live_type = live_type;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags. Because
     * of this, getLive_type returns 0 until live_type or live_property is set.
     */
    public LiveItemBean() {
    }


    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public int getAudience_num() {
        return audience_num;
    }

    public void setAudience_num(int audience_num) {
        this.audience_num = audience_num;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLive_stream_id() {
        return live_stream_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPic_head_high() {
        return pic_head_high;
    }

    public void setPic_head_high(String pic_head_high) {
        this.pic_head_high = pic_head_high;
    }

    public String getPic_head_low() {
        return pic_head_low;
    }

    public void setPic_head_low(String pic_head_low) {
        this.pic_head_low = pic_head_low;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getRank_level() {
        return rank_level;
    }

    public void setRank_level(int rank_level) {
        this.rank_level = rank_level;
    }

    private int rank_level;//等级
    public boolean isBeBlack;//自己是否在被拉黑用户列表中
    public String area;//开播地址

    public int getLive_property() {
        return live_property;
    }

    public void setLive_property(int live_property) {
        this.live_property = live_property;
    }

    /**
     * An inner (non-static) class, so each instance is created against an enclosing LiveItemBean.
     */
    public class LiveGoodsItem implements Parcelable {
        public final Creator<LiveGoodsItem> CREATOR = new Creator<LiveGoodsItem>() {
            @Override
            public LiveGoodsItem createFromParcel(Parcel source) {
                return new LiveGoodsItem(source);
            }

            @Override
            public LiveGoodsItem[] newArray(int size) {
                return new LiveGoodsItem[size];
            }
        };

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        private int goods_count;
        private List<String> goods_img;//vip直播从服务器获取图片

        public List<String> getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(List<String> goods_img) {
            this.goods_img = goods_img;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes goods_count, then goods_img. The Parcel constructor reads them in the same
            // order, and a null goods_img comes back as null through writeStringList and
            // createStringArrayList.
            dest.writeInt(this.goods_count);
            dest.writeStringList(this.goods_img);
        }

        public LiveGoodsItem() {
        }

        protected LiveGoodsItem(Parcel in) {
            this.goods_count = in.readInt();
            this.goods_img = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, so a new field must go at the same spot in both methods, or every
        // later read shifts onto the wrong bytes.
        dest.writeString(this.live_title);
        dest.writeString(this.live_cover);
        dest.writeString(this.nickname);
        dest.writeString(this.live_stream_id);
        dest.writeString(this.account);
        dest.writeString(this.pic_head_high);
        dest.writeString(this.pic_head_low);
        dest.writeInt(this.audience_num);
        // Writes the raw live_type and live_property, not getLive_type(). The combined code is
        // worked out again after unparceling instead of being stored.
        dest.writeInt(this.live_type);
        dest.writeInt(this.live_property);
        dest.writeString(this.city);
        dest.writeString(this.diff);
        dest.writeString(this.distance);
        dest.writeInt(this.live_id);
        dest.writeString(this.tag_name);
        dest.writeString(this.program_slogan);
        dest.writeInt(this.store_id);
        dest.writeInt(this.game_type);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.is_horizontal ? (byte) 1 : (byte) 0);
        dest.writeString(this.game_category_name);
        dest.writeString(this.replay_url);
        // Written with writeLong and read with readLong. Changing either side to an int would
        // misalign everything after it.
        dest.writeLong(this.live_start);
        dest.writeInt(this.status);
        dest.writeInt(this.like_count);
        dest.writeByte(this.is_like ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowFloat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeString(this.live_rtmp_url);
        dest.writeString(this.live_flv_url);
        dest.writeInt(this.live_ticket);
        dest.writeByte(this.isBeBlack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rank_level);
        dest.writeString(this.show_live_rtmp_url);
        dest.writeString(this.notice_time);
        dest.writeByte(this.live_goods != null ? (byte) 1 : (byte) 0);
        if (this.live_goods != null) {
            this.live_goods.writeToParcel(dest, flags);
        }
        // isPk and area are the last two entries, so a reader that stops early never reaches them.
        dest.writeByte(this.isPk ? (byte) 1 : (byte) 0);
        dest.writeString(this.area);
    }

    protected LiveItemBean(Parcel in) {
        // Reads mirror writeToParcel one for one. Superclass state from BaseResultEntity is
        // neither written nor read here, so a rebuilt copy keeps whatever BaseResultEntity's own
        // constructor sets.
        this.live_title = in.readString();
        this.live_cover = in.readString();
        this.nickname = in.readString();
        this.live_stream_id = in.readString();
        this.account = in.readString();
        this.pic_head_high = in.readString();
        this.pic_head_low = in.readString();
        this.audience_num = in.readInt();
        this.live_type = in.readInt();
        this.live_property = in.readInt();
        this.city = in.readString();
        this.diff = in.readString();
        this.distance = in.readString();
        this.live_id = in.readInt();
        this.tag_name = in.readString();
        this.program_slogan = in.readString();
        this.store_id = in.readInt();
        this.game_type = in.readInt();
        // Uses != 0 rather than == 1, so any nonzero byte reads as true.
        this.is_horizontal = in.readByte() != 0;
        this.game_category_name = in.readString();
        this.replay_url = in.readString();
        this.live_start = in.readLong();
        this.status = in.readInt();
        this.like_count = in.readInt();
        this.is_like = in.readByte() != 0;
        this.isDownload = in.readByte() != 0;
        this.isShowFloat = in.readByte() != 0;
        this.is_new = in.readByte() != 0;
        this.live_rtmp_url = in.readString();
        this.live_flv_url = in.readString();
        this.live_ticket = in.readInt();
        this.isBeBlack = in.readByte() != 0;
        this.rank_level = in.readInt();
        this.show_live_rtmp_url = in.readString();
        this.notice_time = in.readString();
        if (in.readByte() != 0) {
            this.live_goods = new LiveGoodsItem(in);
        }
        this.isPk = in.readByte() != 0;
        this.area = in.readString();
    }

    /**
     * The static factory the Android parcel machinery calls to rebuild entries. newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<LiveItemBean> CREATOR = new Creator<LiveItemBean>() {
        @Override
        public LiveItemBean createFromParcel(Parcel source) {
            return new LiveItemBean(source);
        }

        @Override
        public LiveItemBean[] newArray(int size) {
            return new LiveItemBean[size];
        }
    };
}
