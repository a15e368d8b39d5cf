/*
 * Result entity holding a list of AddressBean that can also travel in a Parcel. The whole parcel
 * is that one list, written by writeTypedList and read back through AddressBean.CREATOR, so a null
 * list round-trips as null. The public no-arg constructor leaves the list null until setList is
 * called.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveAddressListResult extends BaseResultEntity implements Parcelable {
    public static final Parcelable.Creator<LiveAddressListResult> CREATOR = new Parcelable.Creator<LiveAddressListResult>() {
        @Override
        public LiveAddressListResult createFromParcel(Parcel source) {
            return new LiveAddressListResult(source);
        }

        @Override
        public LiveAddressListResult[] newArray(int size) {
            return new LiveAddressListResult[size];
        }
    };

    private List<AddressBean> list;

    public LiveAddressListResult() {
    }

    public List<AddressBean> getList() {
        return list;
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
    }

    protected LiveAddressListResult(Parcel in) {
        this.list = in.createTypedArrayList(AddressBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
