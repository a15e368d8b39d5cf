/*
 * Describes one gift: its id, name, price, image and count, plus an isSelect flag for picking it.
 * It travels inside ChatMessage parcels through its own Parcelable form.
 */
package io.vellenor.common.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Gift implements Parcelable {

    private int gift_id;//礼物id
    private String gift_name;//礼物名称
    private int price;//价格
    private String gift_img;//礼物图片
    private int cont_num;//回打赏数量

    /**
     * A public selection flag with no accessors; it is written to the parcel as 1 or 0.
     */
    public boolean isSelect;

    public Gift(){

    }

    /**
     * Reads in the exact order writeToParcel writes: id, name, price, image and count, then
     * isSelect as one byte.
     */
    protected Gift(Parcel in) {
        gift_id = in.readInt();
        gift_name = in.readString();
        price = in.readInt();
        gift_img = in.readString();
        cont_num = in.readInt();
        isSelect = in.readByte() != 0;
    }

    public void setCont_num(int cont_num) { this.cont_num = cont_num; }

    public int getCont_num() { return cont_num; }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setPrice(int price) { this.price = price; }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getPrice() {
        return price;
    }

    public String getGift_img() {
        return gift_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the field order here needs the same change in the Parcel constructor, or values
     * land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gift_id);
        dest.writeString(gift_name);
        dest.writeInt(price);
        dest.writeString(gift_img);
        dest.writeInt(cont_num);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
    /**
     * Used by readParcelable in ChatMessage to rebuild a nested gift.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
