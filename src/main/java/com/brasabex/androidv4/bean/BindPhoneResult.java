/*
 * Reply of bindPhone (user/account/bingPhone), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class BindPhoneResult extends BaseResultEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
