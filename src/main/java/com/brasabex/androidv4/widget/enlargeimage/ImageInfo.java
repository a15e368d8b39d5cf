/*
 * Where an image view sat on screen (its bounds in window coordinates), handed to the full-screen
 * viewer so PhotoView.animateFrom can grow the picture out of that spot.
 */
package com.brasabex.androidv4.widget.enlargeimage;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    final RectF mRect;

    ImageInfo(RectF rect) {
        mRect = rect;
    }

    protected ImageInfo(Parcel in) {
        mRect = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mRect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
