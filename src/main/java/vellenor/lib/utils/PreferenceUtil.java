/*
 * Static one-line getters and setters over a caller-supplied SharedPreferences for each type it
 * can store: strings, booleans, ints, longs, floats and string sets.
 */
package vellenor.lib.utils;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences 读写
 */
public class PreferenceUtil {
    public static void setStringValue(SharedPreferences preference, String key, String value) {
        // Each setter opens its own editor and ends with apply(), so several setters make that
        // many separate edits; apply returns before the disk write, while later reads on the same
        // object see the value at once.
        preference.edit().putString(key, value).apply();
    }

    /**
     * Getters return the default only when the key is absent; a key stored under another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static String getStringValue(SharedPreferences preference, String key, String defaultValue) {
        return preference.getString(key, defaultValue);
    }

    public static void setBooleanValue(SharedPreferences preference, String key, boolean value) {
        preference.edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(SharedPreferences preference, String key, boolean defaultValue) {
        return preference.getBoolean(key, defaultValue);
    }

    public static void setIntValue(SharedPreferences preference, String key, int value) {
        preference.edit().putInt(key, value).apply();
    }

    public static int getIntValue(SharedPreferences preference, String key, int defaultValue) {
        return preference.getInt(key, defaultValue);
    }

    public static void setLongValue(SharedPreferences preference, String key, long value) {
        preference.edit().putLong(key, value).apply();
    }

    public static long getLongValue(SharedPreferences preference, String key, long defaultValue) {
        return preference.getLong(key, defaultValue);
    }

    public static void setFloatValue(SharedPreferences preference, String key, float value) {
        preference.edit().putFloat(key, value).apply();
    }

    public static float getFloatValue(SharedPreferences preference, String key, float defaultValue) {
        return preference.getFloat(key, defaultValue);
    }

    public static void setSetValue(SharedPreferences preference, String key, Set<String> value) {
        preference.edit().putStringSet(key, value).apply();
    }

    public static Set<String> getSetValue(SharedPreferences preference, String key, Set<String> defaultValue) {
        // By the SharedPreferences contract the returned set must not be modified; copy it before
        // changing and storing it again.
        return preference.getStringSet(key, defaultValue);
    }
}
