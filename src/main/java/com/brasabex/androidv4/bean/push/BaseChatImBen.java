/*
 * Adds a room id and message text to BasePush and writes them to a Parcel as an int and then a
 * string, the order in which the protected parcel constructor reads them back.
 */
package com.brasabex.androidv4.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseChatImBen extends BasePush implements Parcelable {
    public int room_id;//直播间Id
    public String msg;
    /**
     * Protected so that subclasses such as ApplyChatImBean can read these two fields before
     * reading their own.
     */
    protected BaseChatImBen(Parcel in) {
        room_id = in.readInt();
        msg=in.readString();
    }

    public BaseChatImBen() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(room_id);
        dest.writeString(msg);
    }

    public static final Creator<BaseChatImBen> CREATOR = new Creator<BaseChatImBen>() {
        @Override
        public BaseChatImBen createFromParcel(Parcel in) {
            return new BaseChatImBen(in);
        }

        @Override
        public BaseChatImBen[] newArray(int size) {
            return new BaseChatImBen[size];
        }
    };
}
