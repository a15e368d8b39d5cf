/*
 * Extends BaseChatImBen with the fields of a chat application push and makes it Parcelable. The
 * parcel constructor calls the base constructor, which reads room_id and msg, and then reads its
 * own seven fields. writeToParcel writes the base fields through super first, then the same seven
 * fields in the same order.
 */
package com.brasabex.androidv4.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyChatImBean extends BaseChatImBen implements Parcelable {
    public String stream_id;
    public String account;
    public String nickname;
    public String pic_head_high;
    public int follow_state;//关注状态 0：未关注，1：已关注
    public int chat_price;//双向最低多少微客币
    public int chat_time;

    public ApplyChatImBean(Parcel in) {
        super(in);
        stream_id = in.readString();
        account = in.readString();
        nickname = in.readString();
        pic_head_high = in.readString();
        follow_state = in.readInt();
        chat_price = in.readInt();
        chat_time = in.readInt();
    }

    public ApplyChatImBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // the parcel constructor reads the base fields first
        super.writeToParcel(dest, flags);
        // Each write must match the read at the same position in the parcel constructor; adding,
        // removing or reordering a field on only one side shifts every later value.
        dest.writeString(stream_id);
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(pic_head_high);
        dest.writeInt(follow_state);
        dest.writeInt(chat_price);
        dest.writeInt(chat_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplyChatImBean> CREATOR = new Creator<ApplyChatImBean>() {
        @Override
        public ApplyChatImBean createFromParcel(Parcel in) {
            return new ApplyChatImBean(in);
        }

        @Override
        public ApplyChatImBean[] newArray(int size) {
            return new ApplyChatImBean[size];
        }
    };
}
