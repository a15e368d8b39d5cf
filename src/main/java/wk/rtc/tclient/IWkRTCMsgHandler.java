/*
 * WkRTCService calls onSuccss for error code 0, onFailture otherwise.
 */
package wk.rtc.tclient;

/**
 * 单条请求的结果回调
 */
public interface IWkRTCMsgHandler {
    void onSuccss(WkRTCHandlerArgs args);

    void onFailture(WkRTCHandlerArgs args);
}
