/*
 * Modifies the user's information; unset fields are not changed.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Only the fields a caller sets carry values: Strings stay null, lat and lng 0.0, modifyType 0 and
 * is_buy false; show alone has a non-zero default.
 */
public class UpdateInforApi extends BaseMidApi {

    private String access_token;
    private String lang_code;
    private String nickname;
    private String signature;
    private int modifyType;
    /**
     * is_buy is a primitive boolean, so false is sent when the setter is never called.
     */
    private boolean is_buy;
    /** isShow is always sent: -1 leaves the account's privacy as it is. */
    private int show = -1;
    private String address;
    /**
     * lat and lng are primitives and are always sent, as 0.0 when never set.
     */
    private double lat;
    private double lng;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The second and fifth arguments are always null, the coordinates go as lng then lat, and
        // lang_code follows them, so this order tracks the service signature, not the field list.
        return retrofit.create(HttpPostService.class).getUpdateInfor(access_token, null, nickname, address, null, signature, lng, lat, lang_code, is_buy, show, modifyType);
    }
}
