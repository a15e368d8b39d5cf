/*
 * WkRTCService maps server remarks to these constants by exact name.
 */
package wk.rtc.comm;

/**
 * 客户端在线状态
 */
public enum WkClientStatus {
    Online,
    Offline
}
