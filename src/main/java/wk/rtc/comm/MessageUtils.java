/*
 * The protocol's cipher (AES/CBC with a random IV put before the data, key = SHA-256 of the key
 * text) and small helpers of the message layer.
 */
package wk.rtc.comm;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MessageUtils {
    private static final Logger LOG = Logger.getLogger("WkRTC");
    /**
     * AES block size: the IV is this many bytes, and a message must be longer than that.
     */
    private static final int IV_SIZE = 16;

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBasicLayout(WkMessage message) {
        // The layout checks compare only the version number: 1 is basic, 2 extended, any other
        // neither.
        return message.getVersion() == 1;
    }

    public static boolean isExtendedLayout(WkMessage message) {
        return message.getVersion() == 2;
    }

    public static void log(String msg) {
        LOG.info(msg);
    }

    public static void logException(Exception e) {
        LOG.log(Level.WARNING, e.getMessage(), e);
    }

    public static byte[] encrypt(String key, byte[] data) {
        try {
            byte[] iv = new byte[IV_SIZE];
            // A fresh random IV per call, so the same data encrypted twice gives different bytes.
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
            // Output is IV then ciphertext: 5 data bytes pad to one 16-byte block, giving 32
            // bytes.
            byte[] out = Arrays.copyOf(iv, IV_SIZE + body.length);
            System.arraycopy(body, 0, out, IV_SIZE, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            // Wrapped unchecked, so encrypt declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Empty when the bytes are not a message of this cipher and key. */
    public static byte[] decrypt(byte[] data, String key) {
        // 16 bytes or fewer leave no ciphertext after the IV, so empty comes back without trying.
        if (data.length <= IV_SIZE) {
            return new byte[0];
        }
        try {
            // The first 16 bytes become the IV; only the rest goes to doFinal.
            return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, IV_SIZE))
                    .doFinal(data, IV_SIZE, data.length - IV_SIZE);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        // Any key text becomes a 32-byte AES key; the hash is recomputed on every call.
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
