/*
 * Updates one user data entry through HttpPostService.updateUserData, passing the access token,
 * data id and new value set by the caller.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdataUserDataApi extends BaseMidApi {
    private String access_token;
    /**
     * data_id and data_value travel as a pair; nothing here checks that they match.
     */
    private int data_id;
    private String data_value;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public String getData_value() {
        return data_value;
    }

    public void setData_value(String data_value) {
        this.data_value = data_value;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).updateUserData(access_token, data_id, data_value);
    }
}
