/*
 * Gathers the fields of an invite, identified by invite_id, through one setter each, then passes
 * all twelve values to editInvit in declaration order when getObservable runs. Nothing is checked
 * here, so the request carries exactly what the setters stored, and unset fields go out as 0, 0.0
 * or null.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EditInvitApi extends BaseMidApi {
    private String access_token;
    /**
     * Selects which invite the edit applies to; it is 0 if setInvite_id is skipped.
     */
    private int invite_id;
    private int sex;
    private String city;
    private int buy_way;
    private int sincerity;
    private String remark;
    /**
     * start_time and end_time are longs passed through as given; nothing here checks that the end
     * comes after the start.
     */
    private long start_time;
    private long end_time;
    /**
     * lng comes before lat both here and in the editInvit arguments; unset coordinates go out as
     * 0.0.
     */
    private double lng;
    private double lat;
    private String invite_picture;

    public void setInvite_id(int invite_id) {
        this.invite_id = invite_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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
        return retrofit.create(HttpPostService.class).editInvit(access_token, invite_id, sex, city, buy_way, sincerity, remark, start_time, end_time, lng, lat, invite_picture);
    }
}
