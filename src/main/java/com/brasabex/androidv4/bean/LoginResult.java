/*
 * Data holder for a login reply: many fields, most private behind getter/setter pairs and a few
 * public ones read and written directly, with no logic between them. Every getter returns its
 * field as stored and every setter overwrites it, so nothing is validated, copied or derived.
 * Defaults matter here: vellenor_im is false, update_msg and version_url start non-null,
 * is_audit_mode and isVoiceRoom are true, and every other field starts at Java's default of 0,
 * false or null until something assigns it.
 */
package com.brasabex.androidv4.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LoginResult extends BaseResultEntity {

    /**
     * Public with no accessor, unlike most fields above and below, so callers read and write it
     * directly.
     */
    public int status;
    private String access_token;
    private String nick_name;
    private int my_diamonds;
    private String server_ip;
    private String account;

    private String pic_head_high;
    private String pic_head_low;

    private String share_post_title;

    private int storeId;
    private int level;
    private int posting_user;

    private int if_guide;
    private int active_index;



    /**
     * CoverSwitch is a non-static inner class, so an instance can only be made through an
     * enclosing LoginResult (outer.new CoverSwitch()); this field stays null until assigned.
     */
    public CoverSwitch replace_cover_switch;

    /**
     * getApi_url returns this same map, not a copy, so changes a caller makes to it are visible
     * through this object.
     */
    private Map<String,String> api_url;
    private String shop_currency;

    /**
     * Declared above its field map_config further down, which Java allows; the value is null until
     * setMap_config is called.
     */
    public JSONObject getMap_config() {
        return map_config;
    }

    public void setMap_config(JSONObject map_config) {
        this.map_config = map_config;
    }

    /**
     * A fastjson JSONObject is a Map from String to Object, so values read from it need casting or
     * its typed getters.
     */
    private JSONObject map_config;

    public String getShop_currency() {
        return shop_currency;
    }

    public void setShop_currency(String shop_currency) {
        this.shop_currency = shop_currency;
    }

    private int is_official;
    private int anchor_level;
    private boolean recommend_post_switch;
    private boolean show_shop;
    private String pic_server;
    private String im_appkey;
    /**
     * The explicit false matches Java's default; it changes only through setVellenor_im.
     */
    private boolean vellenor_im = false;
    private String share_invite_msg;
    private String share_invite_url;
    /**
     * getLevel_color returns this list itself, so a caller that edits it edits the stored list.
     */
    private List<String> level_color;
    private boolean zego_debug;
    private String android_hide_version;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getPosting_user() {
        return posting_user;
    }

    public void setPosting_user(int posting_user) {
        this.posting_user = posting_user;
    }

    /**
     * Accessor names prefix the whole field name, giving isIs_anchor and setIs_anchor;
     * is_show_live and post_gift_box follow the same pattern.
     */
    private boolean is_anchor;

    public boolean isIs_anchor() {
        return is_anchor;
    }

    public void setIs_anchor(boolean is_anchor) {
        this.is_anchor = is_anchor;
    }

    public boolean isIs_show_live() {
        return is_show_live;
    }

    public void setIs_show_live(boolean is_show_live) {
        this.is_show_live = is_show_live;
    }

    private boolean is_show_live;

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public int getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(int anchor_level) {
        this.anchor_level = anchor_level;
    }

    public boolean isRecommend_post_switch() {
        return recommend_post_switch;
    }

    public void setRecommend_post_switch(boolean recommend_post_switch) {
        this.recommend_post_switch = recommend_post_switch;
    }

    public String getAndroid_hide_version() {
        return android_hide_version;
    }

    public void setAndroid_hide_version(String android_hide_version) {
        this.android_hide_version = android_hide_version;
    }

    public int getIf_guide() {
        return if_guide;
    }

    public void setIf_guide(int if_guide) {
        this.if_guide = if_guide;
    }

    private boolean post_gift_box;

    public boolean isPost_gift_box() {
        return post_gift_box;
    }

    public void setPost_gift_box(boolean post_gift_box) {
        this.post_gift_box = post_gift_box;
    }

    public int getActive_index() {
        return active_index;
    }

    public void setActive_index(int active_index) {
        this.active_index = active_index;
    }

    public String getShare_post_title() {
        return share_post_title;
    }

    public void setShare_post_title(String share_post_title) {
        this.share_post_title = share_post_title;
    }

    public Map<String, String> getApi_url() {
        return api_url;
    }

    /**
     * The accessors sit above their field icon_type, declared just below; the value is 0 until
     * set.
     */
    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    private int icon_type;

    public void setApi_url(Map<String, String> api_url) {
        this.api_url = api_url;
    }

    public boolean isShow_shop() {
        return show_shop;
    }

    public void setShow_shop(boolean show_shop) {
        this.show_shop = show_shop;
    }



    public String getPic_server() {
        return pic_server;
    }

    public void setPic_server(String pic_server) {
        this.pic_server = pic_server;
    }

    public boolean isVellenor_im() {
        return vellenor_im;
    }

    public void setVellenor_im(boolean vellenor_im) {
        this.vellenor_im = vellenor_im;
    }

    public String getIm_appkey() {
        return im_appkey;
    }

    public void setIm_appkey(String im_appkey) {
        this.im_appkey = im_appkey;
    }

    public String getShare_invite_msg() {
        return share_invite_msg;
    }

    public void setShare_invite_msg(String share_invite_msg) {
        this.share_invite_msg = share_invite_msg;
    }

    public String getShare_invite_url() {
        return share_invite_url;
    }

    public void setShare_invite_url(String share_invite_url) {
        this.share_invite_url = share_invite_url;
    }


    public List<String> getLevel_color() {
        return level_color;
    }

    public void setLevel_color(List<String> level_color) {
        this.level_color = level_color;
    }

    public boolean isZego_debug() {
        return zego_debug;
    }

    public void setZego_debug(boolean zego_debug) {
        this.zego_debug = zego_debug;
    }



    /**
     * zego_app_id is a long while the other numeric fields here are int; its getter and setter
     * keep the long type throughout.
     */
    private long zego_app_id;
    private String zego_sign_key;
    private int zego_level;

    /**
     * Starting these two as non-null strings means getUpdate_msg and getVersion_url never return
     * null unless a setter is passed null.
     */
    private String update_msg = "";
    private String version_url = "";

    public String getUpdate_msg() {
        return update_msg;
    }

    public void setUpdate_msg(String update_msg) {
        this.update_msg = update_msg;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }



    public long getZego_app_id() {
        return zego_app_id;
    }

    public void setZego_app_id(long zego_app_id) {
        this.zego_app_id = zego_app_id;
    }

    public String getZego_sign_key() {
        return zego_sign_key;
    }

    public void setZego_sign_key(String zego_sign_key) {
        this.zego_sign_key = zego_sign_key;
    }

    public int getZego_level() {
        return zego_level;
    }

    public void setZego_level(int zego_level) {
        this.zego_level = zego_level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPic_head_high() {
        return pic_head_high;
    }

    public void setPic_head_high(String pic_head_high) {
        this.pic_head_high = pic_head_high;
    }

    public String getPic_head_low() {
        return pic_head_low;
    }

    public void setPic_head_low(String pic_head_low) {
        this.pic_head_low = pic_head_low;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * The field isAgreement and the method isAgreement() share one name, which Java allows; the
     * setter is setAgreement, so under get/is/set naming the property is agreement. isEvaluate and
     * isDailyActShow follow the same pattern.
     */
    private boolean isAgreement;
    private boolean isEvaluate;

    public boolean isAgreement() {
        return isAgreement;
    }

    public void setAgreement(boolean agreement) {
        isAgreement = agreement;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public boolean isDailyActShow() {
        return isDailyActShow;
    }

    public void setDailyActShow(boolean dailyActShow) {
        isDailyActShow = dailyActShow;
    }

    private boolean isDailyActShow;

    /**
     * The fields from here on are public and have no accessors, so they are read and written
     * directly.
     */
    public int im_use_type;

    /**
     * Defaults to true, so an instance whose value is never set reports audit mode as on; a check
     * on it sees true, not false, when nothing assigned it.
     */
    public boolean is_audit_mode=true;

    public boolean isVoiceLive;
    public boolean isVoiceAnchor;
    /**
     * Unlike its neighbours, isVoiceRoom starts true; isVoiceLive, isVoiceAnchor, isBrushhands and
     * isContributionViewer start false.
     */
    public boolean isVoiceRoom=true;
    public boolean isBrushhands;
    public boolean isContributionViewer;

    public String userSign;
    public int isShow;

    /**
     * Two flags, both false until assigned; being an inner class, each instance holds a reference
     * to the LoginResult that created it.
     */
    public class CoverSwitch{
        public boolean anchor;
        public boolean user;
    }
}
