/*
 * Adds a viewer's room permissions and limits on top of InforResult: manager flags, mute,
 * blacklist, kick-out and an is_poke code. It also makes the whole object parcelable. Both parcel
 * paths handle the InforResult part first, through super, and then these six fields.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoomUserInfoResult extends InforResult implements Parcelable {
    public int is_poke;//被禁止，被禁用帐号返回5
    public boolean im_manager;//是否为房管
    public boolean is_manager;//请求者在该直播间中是否为房管
    public boolean is_bannedPost;//是否被禁言
    public boolean isBeBlack;//拉黑  true在黑名单中
    public boolean isKickOut;//被踢出

    /**
     * The only constructor takes a Parcel. Reads follow writeToParcel's order, which puts is_poke
     * fifth although it is declared first. Reordering either method on its own misaligns every
     * later field.
     */
    protected LiveRoomUserInfoResult(Parcel in) {
        super(in);
        this.im_manager = in.readByte() != 0;
        this.is_manager = in.readByte() != 0;
        this.is_bannedPost = in.readByte() != 0;
        this.isBeBlack = in.readByte() != 0;
        this.is_poke = in.readInt();
        this.isKickOut = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must be written before these, to match the super(in) call at the start
        // of the constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.im_manager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_manager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_bannedPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBeBlack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_poke);
        dest.writeByte(this.isKickOut ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveRoomUserInfoResult> CREATOR = new Creator<LiveRoomUserInfoResult>() {
        @Override
        public LiveRoomUserInfoResult createFromParcel(Parcel source) {
            return new LiveRoomUserInfoResult(source);
        }

        @Override
        public LiveRoomUserInfoResult[] newArray(int size) {
            return new LiveRoomUserInfoResult[size];
        }
    };
}
