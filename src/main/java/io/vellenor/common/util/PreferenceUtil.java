/*
 * Static helpers read and write single SharedPreferences entries by key. Each setter opens an
 * editor, puts one value and commits synchronously. Each getter returns the caller's default when
 * the key is absent. Arbitrary objects are stored by Java-serializing them, Base64-encoding the
 * bytes and saving the text through setStringValue; getObjectFromString reverses those steps.
 */
package io.vellenor.common.util;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

public class PreferenceUtil {

    public static void setStringValue(SharedPreferences preference, String key, String value){
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        // commit() blocks until the write finishes and returns whether it succeeded; the result is
        // only printed to standard output, with no newline, and is not returned to the caller.
        boolean result = editor.commit();
        System.out.print(result);
    }

    public static String getStringValue(SharedPreferences preference, String key, String defaultValue){
        return preference.getString(key, defaultValue);
    }

    public static void setBooleanValue(SharedPreferences preference, String key, boolean value){
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, value);
        // Here and in the other setters the commit result is discarded, so a failed write goes
        // unnoticed.
        editor.commit();
    }

    public static boolean getBooleanValue(SharedPreferences preference, String key, boolean defaultValue){
        return preference.getBoolean(key, defaultValue);
    }

    public static void setIntValue(SharedPreferences preference, String key, int value){
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntValue(SharedPreferences preference, String key, int defaultValue){
        return preference.getInt(key, defaultValue);
    }

    public static void setLongValue(SharedPreferences preference, String key, long value){
        SharedPreferences.Editor editor = preference.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLongValue(SharedPreferences preference, String key, long defaultValue){
        return preference.getLong(key, defaultValue);
    }

    /**
     * Any exception while decoding the text or reading the object is printed and null is returned,
     * so callers must check for null before casting the result.
     */
    public static Object getObjectFromString(SharedPreferences preference, String key) {
        Object obj = null;
        try {
            // The decode flag must match the one setObjectToString encodes with, or the round trip
            // fails.
            byte[] base64Bytes = android.util.Base64.decode(PreferenceUtil.getStringValue(preference, key, ""), android.util.Base64.DEFAULT);
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(byteInputStream);
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
    /*
     * 将一个可序列化的复杂对象转化成String字符串后保存在SharedPreferences中
     */
    public static void setObjectToString(SharedPreferences preference, String key, Object value) {
        // If value cannot be serialized, writeObject throws an IOException, which is caught here,
        // and nothing is stored under the key.
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(buf);
            oos.writeObject(value);
            setStringValue(preference, key, new String(android.util.Base64.encodeToString(buf.toByteArray(), android.util.Base64.DEFAULT)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setSetValue(SharedPreferences preference, String key, Set<String> value){
        SharedPreferences.Editor editor = preference.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static Set<String> getSetValue(SharedPreferences preference, String key, Set<String> defaultValue){
        return preference.getStringSet(key, defaultValue);
    }
}
