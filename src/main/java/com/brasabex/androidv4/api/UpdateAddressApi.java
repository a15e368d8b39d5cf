/*
 * Saves a delivery address through HttpPostService.updateAddress. Every field is set through its
 * setter, and getObservable passes them all in one call without checks, so unset Strings go out as
 * null and unset ints as 0. is_default and country_id are Strings rather than numbers, so their
 * format is left to the caller.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdateAddressApi extends BaseMidApi {
    private String access_token;
    private String true_name;
    private String area;
    private String city;
    private String address;
    private String mobile;
    private String is_default;
    private String country_id;
    private String zip_code;
    private int address_id;
    private String sign;
    private String cvsStoreId;
    private String cvsTelephone;
    /**
     * The only int besides address_id; it is sent right after is_default rather than in
     * declaration order, and defaults to 0.
     */
    private int returnDeliver;

    public void setCvsStoreId(String cvsStoreId) {
        this.cvsStoreId = cvsStoreId;
    }

    public void setCvsTelephone(String cvsTelephone) {
        this.cvsTelephone = cvsTelephone;
    }

    public void setReturnDeliver(int returnDeliver) {
        this.returnDeliver = returnDeliver;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The cvsStoreId and cvsTelephone values go last, after sign, even though they were
        // declared before it.
        return retrofit.create(HttpPostService.class).updateAddress(access_token, true_name, area, city,
                address, mobile, is_default, returnDeliver, country_id, address_id, zip_code, sign, cvsStoreId, cvsTelephone);
    }
}
