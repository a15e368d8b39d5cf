/*
 * Collects every setting for starting a live broadcast and sends them in one
 * HttpPostService.startLive call. Callers fill the fields through the setters, then getObservable
 * builds a Retrofit proxy and passes the values on. Nothing is checked here: unset Strings go out
 * as null, numbers as 0 and booleans as false. The only value not passed through unchanged is
 * live_type, which depends on live_property as well.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class StartLiveApi extends BaseMidApi {
    private String access_token;
    private String live_stream_id;
    private String live_title;
    private String live_cover;
    private String city;
    private String live_tag_name;
    /**
     * tagId is sent as its own argument next to live_tag_name; the two are never cross-checked
     * here.
     */
    private int tagId;
    private String goods_commonids;
    private double longitude;
    private double latitude;
    /**
     * Sent as set, except where live_property is 1 and this is 15.
     */
    private int live_type;
    private int live_ticket;
    /**
     * Used twice in the request: once to decide whether live_type is replaced, then again as its
     * own argument near the end.
     */
    private int live_property;
    private boolean is_horizontal;
    private int game_category_id;
    private String live_pwd;
    private String program_slogan;
    private String backgroundUrl;
    private boolean is_official_live;
    private String announcement;
    private String activity_ids;


    public String getActivity_ids() {
        return activity_ids;
    }

    public void setActivity_ids(String activity_ids) {
        this.activity_ids = activity_ids;
    }

    public boolean isIs_official_live() {
        return is_official_live;
    }

    public void setIs_official_live(boolean is_official_live) {
        this.is_official_live = is_official_live;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getProgram_slogan() {
        return program_slogan;
    }

    public void setProgram_slogan(String program_slogan) {
        this.program_slogan = program_slogan;
    }

    public String getLive_pwd() {
        return live_pwd;
    }

    public void setLive_pwd(String live_pwd) {
        this.live_pwd = live_pwd;
    }

    public int getGame_category_id() {
        return game_category_id;
    }

    public void setGame_category_id(int game_category_id) {
        this.game_category_id = game_category_id;
    }

    public boolean is_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLive_ticket(int live_ticket) {
        this.live_ticket = live_ticket;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public void setLive_tag_name(String live_tag_name) {
        this.live_tag_name = live_tag_name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLive_property(int live_property) {
        this.live_property = live_property;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setGoods_commonids(String goods_commonids) {
        this.goods_commonids = goods_commonids;
    }

    /**
     * The argument order is fixed by startLive and differs from field order: activity_ids follows
     * tagId, and is_official_live and live_property come after program_slogan.
     */
    @Override
    public rx.Observable getObservable(Retrofit retrofit) {
        // live_type is replaced by 0 only when live_property is 1 and live_type is 15. For
        // example, property 1 with type 15 sends 0, property 2 with type 15 sends 15, and property
        // 1 with type 3 sends 3.
        return retrofit.create(HttpPostService.class).startLive(access_token, live_stream_id, live_title, live_cover,
                city, live_tag_name, tagId, activity_ids, goods_commonids, longitude, latitude, live_property == 1 && live_type == 15 ? 0 : live_type,
                live_ticket, is_horizontal, game_category_id, live_pwd, program_slogan, is_official_live, live_property, backgroundUrl, announcement);
    }
}
