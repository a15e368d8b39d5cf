/*
 * Describes one recommended anchor's live session: stream ids and URLs, orientation, profile
 * fields, follow state and a live property. It extends BaseResultEntity typed with itself, so it
 * can arrive as a response. It is also Parcelable, so it can be passed between Android components.
 * The Parcel constructor and writeToParcel share a single field order, and the boolean
 * is_horizontal travels as one byte.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class RecommendAnchorResult extends BaseResultEntity<RecommendAnchorResult>  implements Parcelable {

    private int live_id;
    private String live_stream_id;
    private String live_rtmp_url;
    private String live_flv_url;
    private String show_live_rtmp_url;
    private int live_type;
    private boolean is_horizontal;
    private String account;
    private String nickname;
    private String pic_head_low;
    private String pic_head_high;
    private int follow_state;
    /**
     * The six-argument constructor does not set this field, so it stays 0 until setLive_property
     * or unparceling fills it.
     */
    private int live_property;//当前直播类型

    /**
     * Sets only live_id, account, nickname, pic_head_high, follow_state and show_live_rtmp_url.
     * The stream fields, live_type, is_horizontal, pic_head_low and live_property keep their
     * defaults. Parceling such an instance writes those defaults, for example is_horizontal as
     * byte 0 and null for the stream URLs.
     */
    public RecommendAnchorResult(int live_id, String account, String nickname, String pic_head_high, int follow_state,String show_live_rtmp_url) {
        this.live_id = live_id;
        this.account = account;
        this.nickname = nickname;
        this.pic_head_high = pic_head_high;
        this.follow_state = follow_state;
        this.show_live_rtmp_url = show_live_rtmp_url;
    }

    /**
     * Reads in writeToParcel's order. In both methods pic_head_high comes before pic_head_low, the
     * reverse of the field declarations.
     */
    protected RecommendAnchorResult(Parcel in) {
        live_id = in.readInt();
        live_stream_id = in.readString();
        live_rtmp_url = in.readString();
        live_flv_url = in.readString();
        show_live_rtmp_url = in.readString();
        live_type = in.readInt();
        // Any nonzero byte decodes as true, and writeToParcel only ever writes 1 or 0.
        is_horizontal = in.readByte() != 0;
        account = in.readString();
        nickname = in.readString();
        pic_head_high = in.readString();
        pic_head_low = in.readString();
        follow_state = in.readInt();
        live_property = in.readInt();
    }

    /**
     * Android locates this creator by the exact name CREATOR when it recreates the object from a
     * Parcel.
     */
    public static final Creator<RecommendAnchorResult> CREATOR = new Creator<RecommendAnchorResult>() {
        @Override
        public RecommendAnchorResult createFromParcel(Parcel in) {
            return new RecommendAnchorResult(in);
        }

        @Override
        public RecommendAnchorResult[] newArray(int size) {
            return new RecommendAnchorResult[size];
        }
    };

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getLive_stream_id() {
        return live_stream_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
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

    public String getShow_live_rtmp_url() {
        return show_live_rtmp_url;
    }

    public void setShow_live_rtmp_url(String show_live_rtmp_url) {
        this.show_live_rtmp_url = show_live_rtmp_url;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    /**
     * The getter and setter names follow different patterns (is_horizontal versus
     * setIs_horizontal), so callers must use these exact names.
     */
    public boolean is_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getLive_property() {
        return live_property;
    }

    public void setLive_property(int live_property) {
        this.live_property = live_property;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor. A new field must go at the
     * same position in both methods, for example after live_property.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(live_id);
        dest.writeString(live_stream_id);
        dest.writeString(live_rtmp_url);
        dest.writeString(live_flv_url);
        dest.writeString(show_live_rtmp_url);
        dest.writeInt(live_type);
        // Encodes the boolean as a single byte, 1 or 0, which the constructor decodes with
        // readByte() != 0.
        dest.writeByte((byte) (is_horizontal ? 1 : 0));
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(pic_head_high);
        dest.writeString(pic_head_low);
        dest.writeInt(follow_state);
        dest.writeInt(live_property);
    }
}
