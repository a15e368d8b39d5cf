/*
 * Holds a discount count and discount code returned by the API, and lets them travel between
 * Android components as a Parcelable. Only these two fields are written to the Parcel, so nothing
 * inherited from BaseResultEntity is carried across.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class DiscountResult extends BaseResultEntity implements Parcelable {

    public int discount_num;
    public String discountCode;

    public DiscountResult(){
    }

    public DiscountResult(int discount_num, String discountCode) {
        this.discount_num = discount_num;
        this.discountCode = discountCode;
    }

    /**
     * Reads in the exact order writeToParcel writes, the int first and then the string. Swapping
     * either side would misread the data.
     */
    protected DiscountResult(Parcel in) {
        discount_num = in.readInt();
        discountCode = in.readString();
    }

    /**
     * Android calls this to rebuild instances or arrays from a Parcel. It delegates to the Parcel
     * constructor.
     */
    public static final Creator<DiscountResult> CREATOR = new Creator<DiscountResult>() {
        @Override
        public DiscountResult createFromParcel(Parcel in) {
            return new DiscountResult(in);
        }

        @Override
        public DiscountResult[] newArray(int size) {
            return new DiscountResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor relies on.
        dest.writeInt(discount_num);
        dest.writeString(discountCode);
    }
}
