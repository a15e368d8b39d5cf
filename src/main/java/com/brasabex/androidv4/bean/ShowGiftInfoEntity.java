/*
 * Gift display data that can pass between Android components as a Parcelable. writeToParcel writes
 * four ints and then pic_url, and the Parcel constructor reads them back in the same order. Any
 * new field must go in the same position in both, or every later value is read from the wrong
 * slot.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowGiftInfoEntity implements Parcelable {
	public int giftId;
	public int tag_id;
	public int sendNum;
	public int maxNum;
	public String pic_url;

	protected ShowGiftInfoEntity(Parcel in) {
		giftId = in.readInt();
		tag_id = in.readInt();
		sendNum = in.readInt();
		maxNum = in.readInt();
		pic_url = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(giftId);
		dest.writeInt(tag_id);
		dest.writeInt(sendNum);
		dest.writeInt(maxNum);
		dest.writeString(pic_url);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creator that Android calls to rebuild an instance, or an empty typed array of a given size,
	 * from a Parcel.
	 */
	public static final Creator<ShowGiftInfoEntity> CREATOR = new Creator<ShowGiftInfoEntity>() {
		@Override
		public ShowGiftInfoEntity createFromParcel(Parcel in) {
			return new ShowGiftInfoEntity(in);
		}

		@Override
		public ShowGiftInfoEntity[] newArray(int size) {
			return new ShowGiftInfoEntity[size];
		}
	};
}
