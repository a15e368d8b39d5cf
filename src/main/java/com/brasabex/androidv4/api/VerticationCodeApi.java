/*
 * Carries phone, area_code, type, lang_code and sign to HttpPostService.getVerticationCode in that
 * order when getObservable runs, with a getter and a setter for each value.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class VerticationCodeApi extends BaseMidApi {

    /**
     * These fields have no access modifier, so classes in the same package can set them directly
     * as well as through the setters.
     */
    String phone;
    String area_code;
    String type;
    String lang_code;
    String sign;


    @Override
    public Observable getObservable(Retrofit retrofit) {

        return retrofit.create(HttpPostService.class).getVerticationCode(phone, area_code, type, lang_code, sign);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLang_code() {
        return lang_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
