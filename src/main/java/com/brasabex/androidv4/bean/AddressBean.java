/*
 * Holds one address and moves it between Android components as a Parcelable. Values arrive through
 * setters or the copy constructor. writeToParcel flattens all thirteen fields in a fixed order,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that
 * same order. The default flags are stored raw, as the is_default string and the returnDeliver
 * int, and become booleans only through isDefault and isReturnDefault.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AddressBean implements Parcelable {

    private String area;
    private String address;
    private String true_name;
    private String city;
    private String mobile;
    private String country_name;
    private String is_default;
    private int returnDeliver;
    private int address_id;
    private String country_id;
    private String zip_code;
    private String sign;
    private String cvsStoreId;
    public AddressBean() {

    }

    /**
     * Copies every field of addr one by one. A null addr is ignored rather than throwing, which
     * leaves an empty instance with null strings and zero ints.
     */
    public AddressBean(AddressBean addr) {
        if (null != addr) {
            this.area = addr.area;
            this.address = addr.address;
            this.true_name = addr.true_name;
            this.city = addr.city;
            this.mobile = addr.mobile;
            this.country_name = addr.country_name;
            this.is_default = addr.is_default;
            this.returnDeliver = addr.returnDeliver;
            this.address_id = addr.address_id;
            this.country_id = addr.country_id;
            this.zip_code = addr.zip_code;
            this.sign = addr.sign;
            this.cvsStoreId = addr.cvsStoreId;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, strings and ints alike. Adding,
     * removing or reordering a field on only one side shifts every later value into the wrong
     * field.
     */
    protected AddressBean(Parcel in) {
        area = in.readString();
        address = in.readString();
        true_name = in.readString();
        city = in.readString();
        mobile = in.readString();
        country_name = in.readString();
        is_default = in.readString();
        returnDeliver = in.readInt();
        address_id = in.readInt();
        country_id = in.readString();
        zip_code = in.readString();
        sign = in.readString();
        cvsStoreId = in.readString();
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Compares against the string "1" with TextUtils.equals, which accepts null, so an unset
     * is_default reads as false. "0", "true" or any other text also gives false.
     */
    public boolean isDefault() {
        return TextUtils.equals("1", is_default);
    }

    public void setReturnDeliver(int returnDeliver) {
        this.returnDeliver = returnDeliver;
    }

    /**
     * True only when returnDeliver is exactly 1; 0, 2 or any other number gives false.
     */
    public boolean isReturnDefault() {
        return returnDeliver == 1;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getReturnDeliver() {
        return returnDeliver;
    }

    public String getCvsStoreId() {
        return cvsStoreId;
    }

    public void setCvsStoreId(String cvsStoreId) {
        this.cvsStoreId = cvsStoreId;
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the layout: area through is_default as strings, then
     * returnDeliver and address_id as ints, then country_id, zip_code, sign and cvsStoreId. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(true_name);
        dest.writeString(city);
        dest.writeString(mobile);
        dest.writeString(country_name);
        dest.writeString(is_default);
        dest.writeInt(returnDeliver);
        dest.writeInt(address_id);
        dest.writeString(country_id);
        dest.writeString(zip_code);
        dest.writeString(sign);
        dest.writeString(cvsStoreId);
    }
}
