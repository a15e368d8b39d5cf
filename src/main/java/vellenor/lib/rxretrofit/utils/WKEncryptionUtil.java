/*
 * Reversible text encoding: encodeText encrypts with WkUtils and Base64-encodes the result without
 * line breaks, and decodeText reverses both steps. Null or empty input is returned unchanged, and
 * decodeText also returns its input when decoding fails or decrypts to an empty string.
 */
package vellenor.lib.rxretrofit.utils;

import android.text.TextUtils;
import android.util.Base64;

import wk.rtc.comm.WkUtils;

/**
 * 加密解密工具类
 *
 */
public class WKEncryptionUtil {

    public static String encodeText(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        return Base64.encodeToString(WkUtils.encryString2(content), Base64.NO_WRAP);
    }

    public static String decodeText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            String decryptedStr = WkUtils.decryptString(Base64.decode(text, Base64.NO_WRAP));
            if (!TextUtils.isEmpty(decryptedStr)) {
                return decryptedStr;
            }
        } catch (Exception exception) {
        }
        return text;
    }
}
