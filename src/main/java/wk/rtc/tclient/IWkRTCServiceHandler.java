/*
 * Receives connection, validation and incoming-message events from WkRTCService, on the main
 * thread unless it was built for IO-thread callbacks; onRevMsgSendStateNotify gives each chat
 * send's outcome by the id its send method returned.
 */
package wk.rtc.tclient;

import wk.rtc.comm.WkClientStatus;

/**
 * 连接和收到消息的回调
 */
public interface IWkRTCServiceHandler {
    void onConnected();

    void onValidate(boolean success);

    void onDisconnected();

    void onRevPrivateMsg(String fromClientID, String msg);

    void onRevRoomMsg(String room, String fromClientID, String msg);

    void onRevGlobalMsg(String fromClientID, String msg);

    void onRevClientStateResponse(String clientID, boolean isOnline);

    void onRevClientStatusChange(String clientID, WkClientStatus clientStatus);

    void onRevMsgSendStateNotify(String randomId, boolean isSuccess);
}
