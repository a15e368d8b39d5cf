/*
 * Collects the twelve fields of an invitation post and forwards them in one
 * HttpPostService.publishInvite call. Every field is plain state written by its own setter, and
 * nothing is checked or derived here. Any field left unset goes out as its Java default: 0, 0L,
 * 0.0 or null.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PublishInvitApi extends BaseMidApi {

    private String access_token;
    private int class_id;
    private int sex;
    private String city;
    private int buy_way;
    private int sincerity;
    private String remark;
    /**
     * start_time and end_time are longs passed through unchanged; nothing here makes end_time come
     * after start_time.
     */
    private long start_time;
    private long end_time;
    /**
     * Longitude comes before latitude, both in the fields and in the call; swapping them would
     * still compile.
     */
    private double lng;
    private double lat;
    private String invite_picture;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBuy_way(int buy_way) {
        this.buy_way = buy_way;
    }

    public void setSincerity(int sincerity) {
        this.sincerity = sincerity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setInvite_picture(String invite_picture) {
        this.invite_picture = invite_picture;
    }



    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.publishInvite(access_token,class_id,sex,city,buy_way,sincerity,remark,start_time,end_time,lng,lat,invite_picture);
    }
}
