/*
 * Keeps app settings and the logged-in user's session in one private SharedPreferences file. It
 * offers typed getters and setters that go through PreferenceUtil, plus helpers that store bean
 * lists as single Gson JSON strings. init must run first, because the other methods read the
 * static prefs field that it sets. saveLoginInfo writes the fields of a LoginResult in one commit,
 * and initAppSetting then builds the database name from the saved account before it starts chat
 * and push. clearLoginInfo disposes the database and blanks the credential and account keys.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.io.vellenor.anim.bean.Gift;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.LiveRecordBean;
import com.brasabex.androidv4.bean.LoginResult;
import com.brasabex.androidv4.bean.PwdLiveBean;
import com.brasabex.androidv4.util.helper.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.PreferenceUtil;

public class SpUtil {
    /**
     * Null until init runs; isNight and the editor-based methods dereference it directly, so
     * calling them earlier throws a NullPointerException.
     */
    private static SharedPreferences prefs;
    private static final String SHARE_PREFERENCE_NAME = "pandaTV_SHARE_PREFERENCE";

    public static void init(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        prefs = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isNight() {
        return prefs.getBoolean("isNight", false);
    }

    public static void setNight(Context context, boolean isNight) {
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginResult value, int type, String name, String pwd, String langCode, String areaCode) {
        // value must be non-null. Its fields are staged on this one editor and written together by
        // the commit at the end of the method.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("LOGIN_TYPE", type);
        editor.putString("LOGIN_USER_NAME", name);
        editor.putString("LOGIN_PWD", pwd);
        editor.putString("LOGIN_LANG_CODE", langCode);
        editor.putString("LOGIN_AREA_CODE", areaCode);
        // The map config is stored as its JSON text, or as an empty string when it is absent, so
        // this save never writes null under this key.
        editor.putString("CVS_MAP_CONFIG", null != value.getMap_config() ? value.getMap_config().toJSONString() : "");
        editor.putInt("LOGIN_LEVEL", value.getLevel());
        editor.putString("LOGIN_NICK_NAME", value.getNick_name());
        editor.putString("ACCESS_TOKEN", value.getAccess_token());
        editor.putString("ACCOUNT", value.getAccount());
        editor.putInt("MY_DIAMONDS", value.getMy_diamonds());
        editor.putString("HEAD_LOW_URL", value.getPic_head_low());
        editor.putString("USER_SIGN", value.userSign);
        editor.putString("HEAD_HIGH_URL", value.getPic_head_high());
        editor.putString("SERVER_IP", value.getServer_ip());
        editor.putString("ZEGO_SIGN_KEY", value.getZego_sign_key());
        editor.putLong("ZEGO_APP_ID", value.getZego_app_id());
        editor.putInt("ZEGO_LEVEL", value.getZego_level());
        editor.putBoolean("ZEGO_DEBUG", value.isZego_debug());
        editor.putBoolean("IS_SHOW_RECOMMEND", value.isRecommend_post_switch());
        // Unlike the lines around it, this goes through setStringDataList and PreferenceUtil
        // rather than this editor. It is written on its own, not by the commit below, and nothing
        // is written when the level colour list is null.
        setStringDataList("LEVEL_COLOR", value.getLevel_color());
        editor.putString("IM_APP_KEY", value.getIm_appkey());
        editor.putString("VERSION_CODE", value.getAndroid_hide_version());
        editor.putBoolean("IM_APP_TYPE", value.isVellenor_im());
        editor.putString("SHARE_URL_YAO_QING_MSG", value.getShare_invite_msg());
        editor.putString("SHARE_URL_YAO_QING_URL", value.getShare_invite_url());
        editor.putString("SHARE_URL_TREND_MSG", value.getShare_post_title());
        editor.putString("VERSION_MSG", value.getUpdate_msg());
        editor.putString("VERSION_URL", value.getVersion_url());
        editor.putInt("ICON_TYPE", value.getIcon_type());
        editor.putInt("ACTIVE_INDEX", value.getActive_index());
        editor.putBoolean("IS_ANCHOR", value.isIs_anchor());
        editor.putBoolean("IS_VOICE_LIVE", value.isVoiceLive);
        editor.putBoolean("IS_VOICE_ROOM", value.isVoiceRoom);
        editor.putBoolean("IS_VOICE_ANCHOR", value.isVoiceAnchor);
        editor.putInt("VOICE_STATUS", value.status);
        editor.putBoolean("isBrushhands", value.isBrushhands);
        editor.putInt("STORE_ID", value.getStoreId());
        editor.putInt("POSTING_USER", value.getPosting_user());
        // commit writes synchronously, so the values are persisted before this method returns and
        // before initAppSetting reads ACCOUNT.
        editor.commit();
    }

    /**
     * 清除登录所有信息
     */
    public static void clearLoginInfo() {
        // Disposes the app database first, then blanks only the keys below. Profile and config
        // fields such as nick name, level, diamonds and the Zego settings keep their stored
        // values.
        App.getAppContext().disposeDatabase();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("LOGIN_TYPE", 0);
        editor.putString("LOGIN_USER_NAME", "");
        editor.putString("LOGIN_PWD", "");
        editor.putString("LOGIN_LANG_CODE", "");
        editor.putString("ACCESS_TOKEN", "");
        editor.putString("ACCOUNT", "");
        // apply persists in the background, unlike the commit in saveLoginInfo, but later reads
        // through prefs see the blanked values at once.
        editor.apply();
    }

    /**
     * 初始化APP配置
     */
    public static void initAppSetting(App app) {
        LogUtils.d("AppSpUtil", "init");
        C.IS_INIT_ZEGO = true;
        // The database name is built from the stored ACCOUNT, so saveLoginInfo has to have run for
        // it to be per-account. The chat manager and push are started only after the name is set.
        initDbName(app);
        App.initChatManager();
        app.initPush();
    }

    private static void initDbName(App app) {
        // An account of abc gives abc_-2147483648.db; with no stored account, the empty default
        // gives _-2147483648.db.
        app.setDbName(getStringValue("ACCOUNT", "") + "_-2147483648.db");
    }

    public static void saveProductInfo(String productId, String count, String priceStr) {
        // Only priceStr is stored, as a one-element sorted set under the product id; count is not
        // written anywhere.
        Set<String> set = new TreeSet<>();
        set.add(priceStr);
        PreferenceUtil.setSetValue(prefs, productId, set);
    }

    public static void clearProductInfo(String key) {
        Set<String> set = null;
        PreferenceUtil.setSetValue(prefs, key, set);
    }

    /**
     * Returns the set saved by saveProductInfo for this product id, with null handed over as the
     * fallback value.
     */
    public static Set<String> getProductInfo(String key) {
        Set<String> defaultValue = new TreeSet<>();
        PreferenceUtil.getSetValue(prefs, key, null);
        return PreferenceUtil.getSetValue(prefs, key, null);
    }


    /**
     * These are thin typed wrappers over PreferenceUtil on the shared prefs. Read a key with the
     * same type it was written with, because SharedPreferences keeps one typed value per key and
     * throws ClassCastException on a mismatched typed read.
     */
    public static void setIntValue(String key, int value) {
        PreferenceUtil.setIntValue(prefs, key, value);
    }

    public static void setFloatValue(String key, float value) {
        PreferenceUtil.setFloatValue(prefs, key, value);
    }

    public static float getFloatValue(String key, float valueDefault) {
        return PreferenceUtil.getFloatValue(prefs, key, valueDefault);

    }

    public static void setLongValue(String key, long value) {
        PreferenceUtil.setLongValue(prefs, key, value);
    }

    public static long getLongValue(String key, long valueDefault) {
        return PreferenceUtil.getLongValue(prefs, key, valueDefault);

    }

    public static int getIntValue(String key, int valueDefault) {
        return PreferenceUtil.getIntValue(prefs, key, valueDefault);

    }

    public static void setStringValue(String key, String value) {
        PreferenceUtil.setStringValue(prefs, key, value);
    }

    public static String getStringValue(String key, String valueDefault) {
        return PreferenceUtil.getStringValue(prefs, key, valueDefault);

    }

    public static void setBooleanValue(String key, boolean value) {
        PreferenceUtil.setBooleanValue(prefs, key, value);
    }

    public static boolean getBooleanValue(String key, boolean valueDefault) {
        return PreferenceUtil.getBooleanValue(prefs, key, valueDefault);
    }

    public static void setPurchaseDataList(String tag, List<Purchase> datalList) {
        // A null list returns early and leaves any JSON already stored under tag untouched.
        // Otherwise the whole list is serialised with Gson and stored as one string.
        if (null == datalList)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalList);
        setStringValue(tag, strJson);

    }

    /**
     * Reads back the JSON written by setPurchaseDataList. The anonymous TypeToken subclass carries
     * List<Purchase>, so Gson builds Purchase objects instead of generic maps.
     */
    public static List getPurchaseDataList(String tag) {
        List<Purchase> datalList = new ArrayList<>();
        String strJson = getStringValue(tag, "");
        if (null == strJson) {
            return datalList;
        }
        Gson gson = new Gson();
        datalList = gson.fromJson(strJson, new TypeToken<List<Purchase>>() {
        }.getType());

        return datalList;

    }

    /**
     * Same scheme as setPurchaseDataList: a null list is ignored, anything else replaces the
     * stored JSON string.
     */
    public static void setLiveRecordDataList(String tag, List<LiveRecordBean> datalList) {
        if (null == datalList)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalList);
        setStringValue(tag, strJson);

    }

    public static List getLiveRecordDataList(String tag) {
        List<LiveRecordBean> datalList = new ArrayList<>();
        String strJson = getStringValue(tag, "");
        if (null == strJson) {
            return datalList;
        }
        Gson gson = new Gson();
        // Gson returns null for empty input, such as the empty default when tag was never saved.
        List<LiveRecordBean> parsedList = gson.fromJson(strJson, new TypeToken<List<LiveRecordBean>>() {
        }.getType());
        // That null case becomes an empty list, so callers can iterate the result without a null
        // check.
        datalList = null == parsedList ? new ArrayList<LiveRecordBean>() : parsedList;

        return datalList;

    }

    public static void setGiftDataList(String tag, List<Gift> datalList) {
        if (null == datalList)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalList);
        setStringValue(tag, strJson);

    }

    public static List<Gift> getGiftDataList(String tag) {
        List<Gift> datalList = new ArrayList<>();
        String strJson = getStringValue(tag, "");
        // Null or empty stored text returns the empty list before Gson runs.
        if (TextUtils.isEmpty(strJson)) {
            return datalList;
        }
        Gson gson = new Gson();
        datalList = gson.fromJson(strJson, new TypeToken<List<Gift>>() {
        }.getType());

        return datalList;

    }

    /**
     * saveLoginInfo uses this for LEVEL_COLOR; a null list keeps whatever value was stored before.
     */
    public static void setStringDataList(String tag, List<String> datalList) {
        if (null == datalList)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalList);
        setStringValue(tag, strJson);

    }

    public static List getStringDataList(String tag) {
        List datalList = new ArrayList();
        String strJson = getStringValue(tag, "");
        if (null == strJson) {
            return datalList;
        }
        Gson gson = new Gson();
        datalList = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalList;
    }

    /**
     * Picks the typed setter by the value's runtime class, checked in the order Integer, String,
     * Long, Float, Boolean. A null value, or any other class such as Double, stores nothing.
     */
    public static void setObject(String key, Object value) {
        if (value instanceof Integer) {
            PreferenceUtil.setIntValue(prefs, key, (Integer) value);
            return;
        }
        if (value instanceof String) {
            PreferenceUtil.setStringValue(prefs, key, (String) value);
            return;
        }
        if (value instanceof Long) {
            PreferenceUtil.setLongValue(prefs, key, (Long) value);
            return;
        }
        if (value instanceof Float) {
            PreferenceUtil.setFloatValue(prefs, key, (Float) value);
            return;
        }
        if (value instanceof Boolean) {
            PreferenceUtil.setBooleanValue(prefs, key, (Boolean) value);
        }
    }

    /**
     * The default's runtime class picks the reader, so a default of 0 reads an int and 0L reads a
     * long. A null default, or a type not listed, returns null without reading the key.
     */
    public static Object getObject(String key, Object valueDefault) {
        if (valueDefault instanceof Integer) {
            return PreferenceUtil.getIntValue(prefs, key, (Integer) valueDefault);

        }
        if (valueDefault instanceof String) {
            return PreferenceUtil.getStringValue(prefs, key, (String) valueDefault);

        }
        if (valueDefault instanceof Long) {
            return PreferenceUtil.getLongValue(prefs, key, (Long) valueDefault);

        }
        if (valueDefault instanceof Float) {
            return PreferenceUtil.getFloatValue(prefs, key, (Float) valueDefault);

        }
        if (valueDefault instanceof Boolean) {
            return PreferenceUtil.getBooleanValue(prefs, key, (Boolean) valueDefault);

        }
        return null;
    }

    /**
     * Counterpart of setPwdLiveList; it decodes the stored JSON into PwdLiveBean objects through a
     * TypeToken.
     */
    public static List getPwdLiveList(String tag) {
        List<PwdLiveBean> datalList = new ArrayList<>();
        String strJson = getStringValue(tag, "");
        if (null == strJson) {
            return datalList;
        }
        Gson gson = new Gson();
        datalList = gson.fromJson(strJson, new TypeToken<List<PwdLiveBean>>() {
        }.getType());
        return datalList;

    }

    public static void setPwdLiveList(String tag, List<PwdLiveBean> datalList) {
        if (null == datalList)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalList);

        setStringValue(tag, strJson);

    }


}
