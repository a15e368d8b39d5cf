/*
 * Sends a string payload to a target over HttpPostService.sendMsg: to_id and im_data are set by
 * callers and can be read back through getters, along with the token.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SendMsgApi extends BaseMidApi {
    private String access_token;
    private String to_id;
    private String im_data;

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getIm_data() {
        return im_data;
    }

    public void setIm_data(String im_data) {
        this.im_data = im_data;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // The token comes first, then to_id and im_data; any encoding of im_data is up to the
        // caller, since the string is sent unchanged.
        return apiService.sendMsg(access_token, to_id, im_data);
    }
}
