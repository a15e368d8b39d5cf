/*
 * Publishes a trend post.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Every field is handed to submitTrends when getObservable runs, so setters must be called before
 * that; any field that was never set goes out as null for a String or 0 for an int.
 */
public class SubmitTrendsApi extends BaseMidApi {

    private String access_token;
    private String content;
    private String city;
    private String images;
    /**
     * The coordinates are kept as Strings and passed through as they are, with no parsing or range
     * check here.
     */
    private String longitude;
    private String latitude;
    private String publish_code;
    private int is_guide;
    private int type;
    private String title;
    /**
     * expiry_time is an int, so 0 is sent when it was never set.
     */
    private int expiry_time;
    private String mentions;
    private String userInfo;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPublish_code(String publish_code) {
        this.publish_code = publish_code;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpiry_time(int expiry_time) {
        this.expiry_time = expiry_time;
    }

    public void setMentions(String mentions) {
        this.mentions = mentions;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order differs from the field order: images comes before city, and type and
        // expiry_time come before publish_code. Most of these parameters are Strings matched only
        // by position, so a swap would still compile; any edit here must follow the
        // HttpPostService signature, not the field list.
        return retrofit.create(HttpPostService.class).submitTrends(access_token, content, images, city, longitude, latitude, type, expiry_time, publish_code, is_guide, title, mentions, userInfo);
    }
}
