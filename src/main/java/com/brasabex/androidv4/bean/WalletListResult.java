/*
 * Holds a list of gift records from an API result, on top of the shared fields of
 * BaseResultEntity. Each listResult entry has a nickname, a send_diamond count, a gift_name and an
 * add_time. All four go through an Android Parcel in one fixed order.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class WalletListResult extends BaseResultEntity {

    /**
     * Null until setList or the entity's populator assigns it; the getter returns this same
     * reference.
     */
    private List<listResult> list;

    public List<listResult> getList() {
        return list;
    }

    public void setList(List<listResult> list) {
        this.list = list;
    }

    public class listResult implements Parcelable {
        private String nickname;
        private int send_diamond;
        private String gift_name;
        private long add_time;

        /**
         * Reads nickname, send_diamond, gift_name and add_time in exactly the order writeToParcel
         * writes them; reordering either side misaligns every later read.
         */
        protected listResult(Parcel in) {
            nickname = in.readString();
            send_diamond = in.readInt();
            gift_name = in.readString();
            add_time = in.readLong();
        }

        public final Creator<listResult> CREATOR = new Creator<listResult>() {
            @Override
            public listResult createFromParcel(Parcel in) {
                return new listResult(in);
            }

            @Override
            public listResult[] newArray(int size) {
                return new listResult[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickname);
            dest.writeInt(send_diamond);
            dest.writeString(gift_name);
            dest.writeLong(add_time);
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSend_diamond() {
            return send_diamond;
        }

        public void setSend_diamond(int send_diamond) {
            this.send_diamond = send_diamond;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }
    }
}
