/*
 * Holds a list of buy records from an API result, on top of the shared fields of BaseResultEntity.
 * Each listResult entry carries buy_num, type, add_time, currency and amount. An entry is written
 * to an Android Parcel by writeToParcel and rebuilt by the Parcel constructor, which its CREATOR
 * calls.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class WalletListBuyResult extends BaseResultEntity {
    /**
     * Null until setList or whatever fills the entity assigns it; getList returns this same
     * reference, so callers share one list.
     */
    private List<listResult> list;

    public List<listResult> getList() {
        return list;
    }

    public void setList(List<listResult> list) {
        this.list = list;
    }

    public class listResult implements Parcelable {
        private int buy_num;
        private int type;
        private long add_time;
        private String currency;
        private float amount;

        /**
         * Reads buy_num, type, add_time, currency and amount in the order writeToParcel writes
         * them.
         */
        protected listResult(Parcel in) {
            buy_num = in.readInt();
            type = in.readInt();
            add_time = in.readLong();
            currency = in.readString();
            amount = in.readFloat();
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
            dest.writeInt(buy_num);
            dest.writeInt(type);
            dest.writeLong(add_time);
            dest.writeString(currency);
            dest.writeFloat(amount);
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }
    }
}
