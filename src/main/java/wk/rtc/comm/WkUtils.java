/*
 * Encrypts and decrypts strings through MessageUtils with ErrorCodes.ENCRYPT_KEY, and turns the
 * encrypted bytes into and out of Base64 text with the sun.misc codec. getBytes and new String
 * both use the platform default charset.
 */
package wk.rtc.comm;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class WkUtils {
    public static String encryString(String str) {
        byte[] result = encryString2(str);
        // A null or empty encrypted result gives "" instead of Base64 text.
        if (result == null || result.length < 1) {
            return "";
        }
        // sun.misc.BASE64Encoder breaks its output into lines of 76 characters.
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(result);
    }

    public static byte[] encryString2(String str) {
        // Input flagged by MessageUtils.isNullOrEmpty returns null without calling encrypt.
        if (MessageUtils.isNullOrEmpty(str)) {
            return null;
        }
        return MessageUtils.encrypt(ErrorCodes.ENCRYPT_KEY, str.getBytes());
    }

    public static String decryptString(byte[] bytes) {
        // Null or empty input returns null.
        if (bytes == null || bytes.length < 1) {
            return null;
        }
        byte[] result = MessageUtils.decrypt(bytes, ErrorCodes.ENCRYPT_KEY);
        return new String(result);
    }

    /**
     * A Base64 decoding failure is swallowed, which leaves bytes null, so the result is null.
     */
    public static String decryptString(String str) {
        byte[] bytes = null;
            try {
                BASE64Decoder decoder = new BASE64Decoder();
                bytes = decoder.decodeBuffer(str);
            }
            catch (Exception ex)
            {
            }
        return decryptString(bytes);
    }
}
