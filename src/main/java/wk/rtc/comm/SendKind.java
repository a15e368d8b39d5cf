/*
 * toByte writes a kind as its ordinal, online giving 0.
 */
package wk.rtc.comm;

/**
 * 发送方式
 */
public enum SendKind {
    online;

    public static byte toByte(SendKind kind) {
        return (byte) kind.ordinal();
    }
}
