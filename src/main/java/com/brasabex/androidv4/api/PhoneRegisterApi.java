/*
 * Registers an account by phone and SMS code (HttpPostService.register).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects a phone number, password, SMS captcha and area and language codes through setters and
 * passes them, in field order, to HttpPostService.register; no access token is involved.
 */
public class PhoneRegisterApi extends BaseMidApi {
    private String phone;
    private String pwd;
    private String captcha;
    private String area_code;
    private String lang_code;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // All five values are read here, so each setter must have run first; any skipped one is
        // sent as null.
        return retrofit.create(HttpPostService.class).register(phone, pwd, captcha, area_code, lang_code);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }
}
