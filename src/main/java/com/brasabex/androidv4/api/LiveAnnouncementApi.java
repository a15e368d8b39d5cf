/*
 * Updates a live room's announcement and related display fields in a single request. Callers set
 * the token, live_id and five text fields through setters, and getObservable sends all seven in a
 * fixed order. Every field also has a getter, so the values can be read back after setup.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveAnnouncementApi extends BaseMidApi {
    private String access_token;
    private int live_id;
    /**
     * announcement and the four fields after it are all free text sent after live_id, and any of
     * them left unset is passed as null.
     */
    private String announcement;
    private String live_title;
    private String live_cover;
    private String program_slogan;
    private String link_url;

    /**
     * The accessors are grouped differently from the fields, so their order here says nothing
     * about the request order.
     */
    public String getProgram_slogan() {
        return program_slogan;
    }

    public void setProgram_slogan(String program_slogan) {
        this.program_slogan = program_slogan;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, live_id, announcement, live_title, live_cover, program_slogan,
        // link_url, which differs from the accessor order; when adding a field, keep the position
        // that setAnnouncement expects.
        return retrofit.create(HttpPostService.class)
                .setAnnouncement(access_token,live_id,announcement,live_title,live_cover,program_slogan,link_url);
    }
}
