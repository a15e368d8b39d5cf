/*
 * Updates an appointment through HttpPostService.updataAppointment, sending the access token,
 * appointment id, new state and is_buy flag set by the caller.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdateAppointmentApi extends BaseMidApi {
    private String access_token;
    private int appoint_id;
    /**
     * state is passed as a raw int; no range is enforced here, and it is 0 if unset.
     */
    private int state;
    private boolean is_buy;

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppoint_id(int appoint_id) {
        this.appoint_id = appoint_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).updataAppointment(access_token, appoint_id, state, is_buy);
    }
}
