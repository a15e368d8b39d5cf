/*
 * Encrypts strings with WkUtils and wraps the resulting bytes as single-line Base64, and reverses
 * that process. Both methods return null or empty input unchanged.
 */
package com.brasabex.androidv4.util;

import android.text.TextUtils;
import android.util.Base64;

import wk.rtc.comm.WkUtils;

public class WKEncryptionUtil {

    /**
     * 加密
     */
    public static String encodeText(String data) {
        if (TextUtils.isEmpty(data))
            return data;
        // NO_WRAP keeps the output on one line with no trailing newline, which is the form
        // decodeText expects.
        return Base64.encodeToString(WkUtils.encryString2(data), Base64.NO_WRAP);
    }

    /**
     * 解密，解密失败或结果为空时返回原文
     */
    public static String decodeText(String data) {
        if (TextUtils.isEmpty(data))
            return data;
        byte[] tmp;
        try {
            // A string that is not valid Base64 throws here and is returned unchanged.
            tmp = Base64.decode(data, Base64.NO_WRAP);
            String decrypted = WkUtils.decryptString(tmp);
            if (!TextUtils.isEmpty(decrypted)) {
                data = decrypted;
            }
        } catch (Exception e) {
        }
        return data;
    }
}
