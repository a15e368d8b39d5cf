/*
 * Wraps a token and a data id, each with a getter and setter, and passes them in that order to
 * deleteUserData on the service Retrofit creates inside getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteUserDataApi extends BaseMidApi {
    private String access_token;
    /**
     * Defaults to 0 until setData_id runs.
     */
    private int data_id;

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

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).deleteUserData(access_token,data_id);
    }
}
