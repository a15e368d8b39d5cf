/*
 * Holds binding flags as flat booleans plus is_pwd, while phone binding comes as a nested
 * Bindphone object that pairs a flag with the phone string.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class BindInforResult extends BaseResultEntity {
    private boolean bingWxNum;
    private boolean bingGoogleNum;
    private boolean bingFbNum;
    private boolean is_pwd;
    private boolean bingKakaoNum;


    public boolean is_pwd() {
        return is_pwd;
    }

    public void setIs_pwd(boolean is_pwd) {
        this.is_pwd = is_pwd;
    }

    public boolean isBingWxNum() {
        return bingWxNum;
    }

    public void setBingWxNum(boolean bingWxNum) {
        this.bingWxNum = bingWxNum;
    }

    public boolean isBingGoogleNum() {
        return bingGoogleNum;
    }

    public void setBingGoogleNum(boolean bingGoogleNum) {
        this.bingGoogleNum = bingGoogleNum;
    }

    public boolean isBingFbNum() {
        return bingFbNum;
    }

    public void setBingFbNum(boolean bingFbNum) {
        this.bingFbNum = bingFbNum;
    }

    public boolean isBingKakaoNum() {
        return bingKakaoNum;
    }

    public void setBingKakaoNum(boolean bingKakaoNum) {
        this.bingKakaoNum = bingKakaoNum;
    }

    /**
     * Returns null if no Bindphone was set, so callers must check before calling isBingPhone or
     * getPhone.
     */
    public Bindphone getBingPhone() {
        return bingPhone;
    }

    public void setBingPhone(Bindphone bingPhone) {
        this.bingPhone = bingPhone;
    }

    /**
     * Declared after its accessors. It is the only non-boolean field here and defaults to null.
     */
    private Bindphone bingPhone;

    /**
     * Final and static, so it cannot be subclassed and needs no outer instance. Its bingPhone flag
     * and phone string are set independently, so either can be set without the other.
     */
    public static final class Bindphone {
        private boolean bingPhone;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isBingPhone() {
            return bingPhone;
        }

        public void setBingPhone(boolean bingPhone) {
            this.bingPhone = bingPhone;
        }
    }
}
