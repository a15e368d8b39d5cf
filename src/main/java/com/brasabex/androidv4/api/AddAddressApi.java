/*
 * Gathers the fields of an address entry through write-only setters and sends all fourteen in one
 * HttpPostService.addAddress call when getObservable runs. Nothing is validated here, so each
 * value reaches the service exactly as the caller set it.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AddAddressApi extends BaseMidApi
{
    private String access_token;
    private String true_name;
    private String area;
    private String city;
    private String address;
    private String mobile;
    private String code;
    /**
     * Kept as text rather than a boolean, so the caller decides the exact value sent.
     */
    private String is_default;
    private String country_id;
    private String zip_code;
    private String sign;
    /**
     * The only numeric field; if setReturnDeliver is never called it is sent as 0.
     */
    private int returnDeliver;
    private String cvsStoreId;
    private String cvsTelephone;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setTrue_name(String true_name)
    {
        this.true_name = true_name;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setIs_default(String is_default)
    {
        this.is_default = is_default;
    }

    public void setCountry_id(String country_id)
    {
        this.country_id = country_id;
    }

    public void setZip_code(String zip_code)
    {
        this.zip_code = zip_code;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public void setReturnDeliver(int returnDeliver)
    {
        this.returnDeliver = returnDeliver;
    }

    public void setCvsStoreId(String cvsStoreId)
    {
        this.cvsStoreId = cvsStoreId;
    }

    public void setCvsTelephone(String cvsTelephone)
    {
        this.cvsTelephone = cvsTelephone;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        // Arguments are positional, so this order must match the parameter order of addAddress;
        // swapping two String fields would still compile yet send them in each other's place.
        return retrofit.create(HttpPostService.class).addAddress(access_token, true_name, area, city, address, mobile, code, is_default, country_id, zip_code, sign, returnDeliver, cvsStoreId, cvsTelephone);
    }
}
