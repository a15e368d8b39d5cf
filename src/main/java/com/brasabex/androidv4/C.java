/*
 * Shared app settings and live-room state, kept as public mutable static fields that any class can
 * read or overwrite, with no locking. The URL fields are built from BASE_URL once, when the class
 * first loads. Assigning BASE_URL or H5_URL later does not change them, so a caller that switches
 * servers must reassign each derived URL too. The nested classes group fixed names and numbers,
 * plus two small holders of room state.
 */
package com.brasabex.androidv4;

import com.brasabex.androidv4.bean.LiveItemBean;

/**
 * App-wide constants and the run-time state that screens share. The server addresses start from the
 * "server.url" setting (a system property; the placeholder otherwise) and are replaced by the
 * login result.
 */
public class C {
    /**
     * Read once when the class loads; without a "server.url" property the placeholder is used. The
     * next six URLs all start from this value, and GEOCODE_URL does not.
     */
    public static String BASE_URL = System.getProperty("server.url", "https://api.service.example/");
    public static String PAY_URL = BASE_URL;
    /**
     * With the default base this is the base address followed by "h5/", and GAME_TIP_URL then adds
     * "gameTip.html" after it. The base must end in a slash for these joins to form a valid path.
     */
    public static String H5_URL = BASE_URL + "h5/";
    public static String shareUrl = H5_URL;
    public static String VIDEO_URL = BASE_URL;
    public static String IMAGE_URL = BASE_URL;
    public static String GAME_TIP_URL = H5_URL + "gameTip.html";
    /** The web geocoder, from the "geocode.url" setting. */
    public static String GEOCODE_URL = System.getProperty("geocode.url", "https://maps.google.com/maps/api/geocode/json");
    public static String MONEY_SYMBOL = "TWD";
    public static String Cookies;

    /** 0 = the app's own socket IM, 1 = Tencent IM (from the login result). */
    public static int IM_TYPE = 0;
    /**
     * Shared flags: each boolean starts false, and if_guide starts at 0.
     */
    public static boolean IM_CLIENT;
    public static boolean is_login;
    public static boolean IS_INIT_ZEGO;
    public static boolean isInitMain;
    public static boolean isFCM;
    public static boolean firstDownload;
    public static boolean SHOW_SHOP;
    public static boolean post_gift_box;
    public static int if_guide;

    /**
     * Current room state: every boolean here starts false except isLandSpace, the two room ids
     * start at 0, and ROOM_GAME_TYPE starts at -1.
     */
    public static boolean IN_ROOM;
    public static int IN_ROOM_LIVE_ID;
    public static boolean IN_ONE_ROOM;
    public static int IN_ONE_ROOM_ID;
    public static boolean IN_LANGUAGE_ROOM;
    public static boolean IS_PUBLISH;
    public static boolean ISSUSPENSION;
    public static boolean isLandSpace = true;
    public static boolean isHorizontal;
    public static boolean isHaveGame;
    public static boolean isTopOrBottom;
    public static boolean isBigOrSmall;
    public static boolean isBigPhoto;
    public static int ROOM_GAME_TYPE = -1;

    public enum LoadType {
        DEFAULT, REFRESH, LOAD_MORE
    }

    /**
     * COMPLETE_FLIE and TEMP_FLIE begin with a slash, unlike THEME_FILE, so as written they can be
     * added to the end of a directory path.
     */
    public static class Download {
        public static final String COMPLETE_FLIE = "/complete";
        public static final String TEMP_FLIE = "/temp";
        public static final String THEME_FILE = "theme";
        public static final String ANIM_LIST_TAG = "ANIM_LIST_TAG";
        public static final String ANIM_LIST_NAME = "ANIM_LIST_NAME";
        public static final String FIRST_DOWNLOAD = "FIRST_DOWNLOAD";
    }

    /** Pages of the H5 server; the format arguments are filled by the callers. */
    public static class WebUri {
        /**
         * These finals are built from H5_URL when WebUri is first used, and are never rebuilt
         * after that. String.format fills each %s in order, so WEB_REPOTER needs six arguments.
         */
        public static final String WEB_AGREEMENT = H5_URL + "agreement.html?lang=%s&t=%s";
        public static final String WEB_FEEDBACK = H5_URL + "feedback.html?lang=%s&t=%s";
        public static final String WEB_REPOTER = H5_URL + "report.html?lang=%s&token=%s&account=%s&type=%s&id=%s&t=%s";
        public static final String WEB_ABOUT_MES = H5_URL + "service.html?lang=%s&token=%s&t=%s";
        public static final String WEB_RANK = H5_URL + "rank.html?lang=%s&token=%s&t=%s";
        public static final String WEB_PUBLISH_URL = H5_URL + "share.html?live_id=%s&token=%s&lang=%s";
        /**
         * WEB_LOTTERY and GASH_ONLINE_H5 have no placeholders, so they can be used without
         * formatting.
         */
        public static final String WEB_LOTTERY = H5_URL + "lottery.html";
        public static final String SHARE_GOODS = H5_URL + "goods.html?goods_commonid=%s";
        public static final String GASH_ONLINE_H5 = H5_URL + "gash.html";
    }

    public static class THEME_TYPE {
        public static final int BLACK = 1;
    }

    public static class TANGRAM_TYPE {
        public static final String TEXT_CELL = "text";
        public static final String BANNER_CELL = "banner";
        public static final String LIVE_CELL = "live";
        public static final String VIDEO_CELL = "video";
        public static final String CIRCLE_IMAGE_CELL = "circleImage";
        public static final String FORESHOW_CELL = "foreshow";
    }

    public static class ScreenState {
        public static final int HORIZONTAL = 1;
    }

    public static class LiveRoom {
        public static boolean forbid;
    }

    /** A live that the next screen opens once (set before routing, cleared when read). */
    public static class MyLive {
        public static String title;
        public static String message;
        public static LiveItemBean live;
    }
}
