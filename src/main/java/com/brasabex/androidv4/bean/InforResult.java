/*
 * Carries a user profile as a result entity and lets it pass between Android components as a
 * Parcelable: follow and fan counts, diamonds, avatar addresses, live room settings, an album
 * preview, guard info and several display flags. The Parcel constructor and writeToParcel must
 * read and write the parcelled fields in exactly the same order and with matching types, and
 * CREATOR calls that constructor to rebuild an instance. The nested AlbumBean and ContributionItem
 * follow the same pattern and travel inside the parent's parcel as typed lists. The remaining
 * members are plain getters and setters.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class InforResult extends BaseResultEntity implements Parcelable {
    private int follow_state;//是否关注  0未关注 1关注
    private int birthday;//生日  时间戳
    private int sex;//性别   0女 1男
    private int send_diamonds;//我发出的钻石数量
    private int my_diamonds;//当前用户钻石数量
    private int get_diamonds;//我获得的珍珠数
    private int live_type; //直播间类型，1普通直播间，2电影直播间
    private String nickname;//用户昵称
    private int fans;//粉丝量
    private List<ContributionItem> contribution_top3;//前三贡献榜
    private String pic_head_low;//头像缩略图地址
    private String pic_head_high;//头像高清图地址
    private int level;//用户等级
    private boolean black_state;//是否拉黑 true拉黑 false未拉黑
    private String address;//用户所在地址
    private String account;//账号
    private String signature;//个性签名
    private int follow;//关注数量
    private int login_type;// 1  手机   2  facebook
    /**
     * Neither writeToParcel nor the Parcel constructor handles this field, so a parcelled copy
     * always has 0 here; the same holds for anchor_level.
     */
    private int all_diamonds;//当前用户累积获得钻石数量
    private String live_rtmp_url;//当前直播间推流地址
    private int anchor_level;//主播等级
    private int parent_id;//当前代理ID   0无上级代理
    private int store_id;//所属通讯录store_id 聊天需要使用
    private int chat_price;//聊天价格
    private int state;//聊天标识 1已通话 0未通话
    private boolean is_disturb; //直播间勿扰模式， 是否开启勿扰，true 为开启、 false 为未开启
    private int live_id;//主播的直播间id，主播没开启直播，返回 0
    private int live_property;//直播间属性，1 普通直播间，2 VIP直播间
    private String live_stream_id; //当前直播间ID，主播没开启直播，返回 0
    private boolean is_horizontal;   //直播间横竖屏， true为横屏 false 为竖屏

    private List<AlbumBean> photo_list;//最后两条相册图片
    private GuardBean guard_info;//守护信息
    /**
     * These public fields can be read and set directly as well as through the accessors below.
     * userCover, isVoiceAnchor, voiceStatus, postNum and goodsNum never go into the Parcel, so an
     * instance rebuilt by CREATOR holds null, false or 0 for them.
     */
    public String userCover;
    public boolean isVoiceAnchor;
    public int voiceStatus;
    public int postNum;
    public int goodsNum;
    public int isShow;
    public boolean isApply;
    public int isPkAward;
    public String countryImg;
    public int vip_level;

    /**
     * Reads fields in the order writeToParcel writes them, not in declaration order; live_type,
     * for example, comes after live_property here. Any field added, removed or moved must change
     * both methods together. Otherwise every later read takes the wrong bytes, such as an int read
     * where a string was written.
     */
    protected InforResult(Parcel in) {
        follow_state = in.readInt();
        birthday = in.readInt();
        sex = in.readInt();
        send_diamonds = in.readInt();
        my_diamonds = in.readInt();
        get_diamonds = in.readInt();
        nickname = in.readString();
        fans = in.readInt();
        // createTypedArrayList rebuilds each ContributionItem through its CREATOR and returns null
        // when a null list was written, so getContribution_top3 may return null after
        // unparcelling.
        contribution_top3 = in.createTypedArrayList(ContributionItem.CREATOR);
        pic_head_low = in.readString();
        pic_head_high = in.readString();
        level = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        black_state = in.readByte() != 0;
        address = in.readString();
        account = in.readString();
        signature = in.readString();
        follow = in.readInt();
        login_type = in.readInt();
        parent_id=in.readInt();
        store_id=in.readInt();
        chat_price = in.readInt();
        state = in.readInt();
        is_disturb = in.readByte() != 0;
        // is_disturb comes before is_horizontal, matching the two writeByte calls in
        // writeToParcel; swapping them would silently swap the two flags.
        is_horizontal = in.readByte() != 0;
        live_id = in.readInt();
        live_property = in.readInt();
        live_type = in.readInt();
        live_stream_id = in.readString();
        live_rtmp_url = in.readString();
        // The album list is rebuilt through AlbumBean.CREATOR, with the same null behaviour as
        // contribution_top3.
        photo_list = in.createTypedArrayList(AlbumBean.CREATOR);
        // Uses Java serialization inside the parcel rather than Parcelable, so GuardBean has to be
        // Serializable. A null written here reads back as null.
        guard_info = (GuardBean) in.readSerializable();
        // The five fields from isShow to vip_level close the stream; a field appended after
        // vip_level in both methods leaves the earlier layout unchanged.
        isShow = in.readInt();
        isApply = in.readByte() != 0;
        isPkAward = in.readInt();
        countryImg = in.readString();
        vip_level = in.readInt();
    }

    public GuardBean getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardBean guard_info) {
        this.guard_info = guard_info;
    }

    public List<AlbumBean> getPhoto_list() {
        return photo_list;
    }

    public void setPhoto_list(List<AlbumBean> photo_list) {
        this.photo_list = photo_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(follow_state);
        dest.writeInt(birthday);
        dest.writeInt(sex);
        dest.writeInt(send_diamonds);
        dest.writeInt(my_diamonds);
        dest.writeInt(get_diamonds);
        dest.writeString(nickname);
        dest.writeInt(fans);
        // writeTypedList writes the element count first, or -1 for a null list, then each item,
        // which is the layout createTypedArrayList expects.
        dest.writeTypedList(contribution_top3);
        dest.writeString(pic_head_low);
        dest.writeString(pic_head_high);
        dest.writeInt(level);
        dest.writeByte((byte) (black_state ? 1 : 0));
        dest.writeString(address);
        dest.writeString(account);
        dest.writeString(signature);
        dest.writeInt(follow);
        dest.writeInt(login_type);
        dest.writeInt(parent_id);
        dest.writeInt(store_id);
        dest.writeInt(chat_price);
        dest.writeInt(state);
        dest.writeByte((byte) (is_disturb ? 1 : 0));
        dest.writeByte((byte) (is_horizontal ? 1 : 0));
        dest.writeInt(live_id);
        dest.writeInt(live_property);
        dest.writeInt(live_type);
        dest.writeString(live_stream_id);
        dest.writeString(live_rtmp_url);
        dest.writeTypedList(photo_list);
        // guard_info may be null here; Parcel records that and readSerializable returns null for
        // it.
        dest.writeSerializable(guard_info);
        dest.writeInt(isShow);
        dest.writeByte((byte) (isApply ? 1 : 0));
        dest.writeInt(isPkAward);
        dest.writeString(countryImg);
        dest.writeInt(vip_level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getLive_property() {
        return live_property;
    }

    public void setLive_property(int live_property) {
        this.live_property = live_property;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public boolean is_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public String getLive_stream_id() {
        return live_stream_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public boolean is_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(boolean is_disturb) {
        this.is_disturb = is_disturb;
    }

    public int getChat_price() {
        return chat_price;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id=store_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id=parent_id;
    }

    public int getGet_diamonds() {
        return get_diamonds;
    }

    public void setGet_diamonds(int get_diamonds) {
        this.get_diamonds = get_diamonds;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSend_diamonds() {
        return send_diamonds;
    }

    public void setSend_diamonds(int send_diamonds) {
        this.send_diamonds = send_diamonds;
    }

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public List<ContributionItem> getContribution_top3() {
        return contribution_top3;
    }

    public void setContribution_top3(List<ContributionItem> contribution_top3) {
        this.contribution_top3 = contribution_top3;
    }

    public String getPic_head_low() {
        return pic_head_low;
    }

    public void setPic_head_low(String pic_head_low) {
        this.pic_head_low = pic_head_low;
    }

    public String getPic_head_high() {
        return pic_head_high;
    }

    public void setPic_head_high(String pic_head_high) {
        this.pic_head_high = pic_head_high;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(int anchor_level) {
        this.anchor_level = anchor_level;
    }

    public boolean isBlack_state() {
        return black_state;
    }

    public void setBlack_state(boolean black_state) {
        this.black_state = black_state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public int getAll_diamonds() {
        return all_diamonds;
    }

    public void setAll_diamonds(int all_diamonds) {
        this.all_diamonds = all_diamonds;
    }

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public void setLive_rtmp_url(String live_rtmp_url) {
        this.live_rtmp_url = live_rtmp_url;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int show) {
        this.isShow = show;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        this.isApply = apply;
    }

    public int getIsPkAward() {
        return isPkAward;
    }

    public void setIsPkAward(int pkAward) {
        this.isPkAward = pkAward;
    }

    /**
     * Android finds this static field by its name to rebuild an InforResult from a Parcel, which
     * is why it must be public, static and called CREATOR; newArray only allocates an array of
     * null entries of the given size.
     */
    public static final Parcelable.Creator<InforResult> CREATOR = new Parcelable.Creator<InforResult>() {
        @Override
        public InforResult createFromParcel(Parcel in) {
            return new InforResult(in);
        }

        @Override
        public InforResult[] newArray(int size) {
            return new InforResult[size];
        }
    };

    /**
     * Static nested class, so it can be created without an InforResult; it is parcelled as an int
     * followed by a string.
     */
    public static final class AlbumBean implements Parcelable {

        public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
            @Override
            public AlbumBean createFromParcel(Parcel in) {
                return new AlbumBean(in);
            }

            @Override
            public AlbumBean[] newArray(int size) {
                return new AlbumBean[size];
            }
        };

        /**
         * Reads id before url, the order writeToParcel writes them.
         */
        public AlbumBean(Parcel in) {
            this.id = in.readInt();
            this.url = in.readString();
        }

        /**
         * Leaves id at 0 and url null until the setters are called.
         */
        public AlbumBean(){}

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * id : 1
         * url : 4323452
         */

        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(url);
        }
    }

    /**
     * Entry of the top-three contribution list made of four strings; static nested, so it needs no
     * enclosing instance.
     */
    public static final class ContributionItem implements Parcelable {

        public static final Creator<ContributionItem> CREATOR = new Creator<ContributionItem>() {
            @Override
            public ContributionItem createFromParcel(Parcel in) {
                return new ContributionItem(in);
            }

            @Override
            public ContributionItem[] newArray(int size) {
                return new ContributionItem[size];
            }
        };

        /**
         * All four values are strings, so swapping two reads here would swap their values without
         * any error; the order must stay nickname, pic_head_high, pic_head_low, account, as in
         * writeToParcel.
         */
        protected ContributionItem(Parcel in) {
            this.nickname=in.readString();
            this.pic_head_high=in.readString();
            this.pic_head_low=in.readString();
            this.account=in.readString();
        }

        private String nickname;
        private String pic_head_high;
        private String pic_head_low;
        private String account;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickname);
            dest.writeString(pic_head_high);
            dest.writeString(pic_head_low);
            dest.writeString(account);
        }
    }
}
