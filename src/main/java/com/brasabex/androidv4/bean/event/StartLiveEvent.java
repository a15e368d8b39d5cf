/*
 * Gathers title, announcement, tag, cover and other live-room options into one mutable object. The
 * constructor fills ten of the seventeen fields; goods_commonids, program_slogan, live_pwd,
 * game_stream_id, category_id, backgroundUrl and live_property start at Java defaults and must be
 * set through their setters before a reader can rely on them. Every field has a plain getter and
 * setter with no validation, so the object holds whatever the caller wrote last.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 开始直播
 */
public class StartLiveEvent {

    private String title;
    private String announcement;
    private String tag;
    /**
     * Stored beside tag with no check that the two agree; the constructor takes them separately.
     */
    private int tagId;
    /**
     * Held as one string; this class never splits or parses it.
     */
    private String activity_ids;
    private String cover;
    /**
     * Not set by the constructor, so it stays null until setGoods_commonids is called.
     */
    private String goods_commonids;
    private int live_type;
    private int live_ticket;
    /**
     * Read through is_horizontal(), whereas is_official_live is read through isIs_official_live().
     */
    private boolean is_horizontal;
    private boolean is_official_live;
    private String program_slogan;
    /**
     * Null until setLive_pwd is called, since no constructor takes it.
     */
    private String live_pwd;
    private String game_stream_id;
    /**
     * Defaults to 0 when the setter is never called, so readers cannot tell an unset category from
     * an explicit 0.
     */
    private int category_id;
    private String backgroundUrl;
    /**
     * Also defaults to 0 until setLive_property runs, with the same unset-versus-zero ambiguity as
     * category_id.
     */
    private int live_property;


    public String getGoods_commonids() {
        return goods_commonids;
    }

    public void setGoods_commonids(String goods_commonids) {
        this.goods_commonids = goods_commonids;
    }


    /**
     * Takes ten values in declaration order except that goods_commonids is skipped between cover
     * and live_type; swapping the adjacent ints live_type and live_ticket, or the two booleans,
     * still compiles, so argument order matters.
     */
    public StartLiveEvent(String title, String announcement, String tag, int tagId,
                          String activity_ids, String cover,
                          int live_type, int live_ticket, boolean is_horizontal, boolean is_official_live) {
        this.title = title;
        this.announcement = announcement;
        this.tag = tag;
        this.tagId = tagId;
        this.activity_ids = activity_ids;
        this.cover = cover;
        this.live_type = live_type;
        this.live_ticket = live_ticket;
        this.is_horizontal = is_horizontal;
        this.is_official_live = is_official_live;
    }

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

    public String getGame_stream_id() {
        return game_stream_id;
    }

    public void setGame_stream_id(String game_stream_id) {
        this.game_stream_id = game_stream_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public boolean is_horizontal() {
        return is_horizontal;
    }

    public void setIs_horizontal(boolean is_horizontal) {
        this.is_horizontal = is_horizontal;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_ticket() {
        return live_ticket;
    }

    public void setLive_ticket(int live_ticket) {
        this.live_ticket = live_ticket;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLive_property(int live_property) {
        this.live_property = live_property;
    }

    public int getLive_property() {
        return live_property;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
