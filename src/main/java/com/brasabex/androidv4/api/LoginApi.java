/*
 * Logs in (HttpPostService.login): type 0 phone/account, 2 email, others third-party sign-in.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Gathers login credentials, profile data for third-party sign-in and device details through
 * setters, then passes all of them, in one fixed order, to HttpPostService.login. The header's
 * type values pick the login route. Getters read back the type, user name, password and language
 * and area codes after they are set.
 */
public class LoginApi extends BaseMidApi {
    /**
     * Login route selector; it stays 0 when unset, which is the phone/account route in the
     * header's mapping.
     */
    private int type;
    private String user_name;
    private String pwd;
    private String nickname;
    private String avatar;
    private String device_model;
    /**
     * An int here, unlike the String device_type in LogApi and PayListApi.
     */
    private int device_type;
    private String imei;
    private String client_id;
    private String lang_code;
    private String area_code;
    /**
     * Sent as an int; it stays 0 if setVersion is never called.
     */
    private int version;
    /**
     * Defaults to false when setForce is never called, and it is passed last.
     */
    private boolean force;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The tenth argument is always null and sits between client_id and lang_code. Every field
        // is read now, so all the needed setters must run before this call.
        return retrofit.create(HttpPostService.class).login(type, user_name, pwd, nickname, avatar, device_model,
                device_type, imei, client_id, null, lang_code, area_code, version, force);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getLang_code() {
        return lang_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
