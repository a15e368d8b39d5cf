// Stand-in for Tencent IM SDK (not served here; native only). There is no Tencent IM server: the server stand-in
// relays group and C2C text messages through the app's IM socket (wk.rtc), at the address and with the key the
// app's login gave (SERVER_IP, IM_APP_KEY). A group is a room there.
package com.tencent.imsdk.v2;

import com.brasabex.androidv4.util.SpUtil;

import java.util.HashSet;
import java.util.Set;

import wk.rtc.comm.WkClientStatus;
import wk.rtc.tclient.IWkRTCMsgHandler;
import wk.rtc.tclient.IWkRTCServiceHandler;
import wk.rtc.tclient.WkRTCHandlerArgs;
import wk.rtc.tclient.WkRTCService;

/** A sent message is, as in the SDK, not echoed to the sender's listeners; callbacks run on the main thread. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    /** ERR_NOT_IN_GROUP */
    private static final int ERR_NOT_IN_GROUP = 10007;
    /** ERR_SDK_NOT_LOGGED_IN */
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final Set<String> joinedGroups = new HashSet<>();
    private WkRTCService relay;
    private String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** Another user's login ends the one before. */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (!userID.equals(loginUser)) {
            logout(null);
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINING;
            // userSig is ignored here: the relay is opened with the stored IM_APP_KEY and the user
            // ID, whereas the SDK checks the UserSig when logging in.
            relay = new WkRTCService(SpUtil.getStringValue("IM_APP_KEY", ""), userID, false);
            relay.setServiceHandler(new Receiver());
            relay.start();
        }
        // Success is reported at once, before the relay has validated, while the SDK calls back
        // only after the login completes, so getLoginStatus may still give LOGINING here.
        callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        if (relay != null) {
            relay.setServiceHandler(null);
            relay.stop();
        }
        relay = null;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        joinedGroups.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * The message argument is ignored and never reaches the relay.
     */
    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (relay == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        joinedGroups.add(groupID);
        relay.joinRoom(groupID, acked(callback));
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (relay != null && joinedGroups.remove(groupID)) {
            relay.leaveRoom(groupID, acked(callback));
        } else {
            callback.onError(ERR_NOT_IN_GROUP, "not in group " + groupID);
        }
    }

    /**
     * priority is ignored in this stub.
     */
    public synchronized void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (relay == null || !joinedGroups.contains(groupID)) {
            callback.onError(ERR_NOT_IN_GROUP, "not in group " + groupID);
            return;
        }
        V2TIMMessage msg = new V2TIMMessage(groupID, new V2TIMTextElem(text));
        relay.sendRoomMsg(groupID, text, acked(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(msg);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }));
    }

    private static IWkRTCMsgHandler acked(V2TIMCallback callback) {
        return new IWkRTCMsgHandler() {
            @Override
            public void onSuccss(WkRTCHandlerArgs args) {
                callback.onSuccess();
            }

            @Override
            public void onFailture(WkRTCHandlerArgs args) {
                callback.onError(args.getErrCode(), "relay refused");
            }
        };
    }

    /** What the relay brings: room messages as group messages, private ones as C2C messages. */
    private class Receiver implements IWkRTCServiceHandler {
        private void deliver(V2TIMMessage msg) {
            for (V2TIMAdvancedMsgListener l : MESSAGE_MANAGER.listeners) {
                l.onRecvNewMessage(msg);
            }
        }

        @Override
        public void onRevRoomMsg(String room, String fromClientID, String msg) {
            deliver(new V2TIMMessage(room, new V2TIMTextElem(msg)));
        }

        @Override
        public void onRevPrivateMsg(String fromClientID, String msg) {
            // The sender ID is dropped and the message has no group, so a listener cannot tell who
            // sent it.
            deliver(new V2TIMMessage(null, new V2TIMTextElem(msg)));
        }

        @Override
        public void onValidate(boolean success) {
            loginStatus = success ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
        }

        @Override
        public void onDisconnected() {
            loginStatus = V2TIM_STATUS_LOGINING;
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onRevGlobalMsg(String fromClientID, String msg) {
        }

        @Override
        public void onRevClientStateResponse(String clientID, boolean isOnline) {
        }

        @Override
        public void onRevClientStatusChange(String clientID, WkClientStatus clientStatus) {
        }

        @Override
        public void onRevMsgSendStateNotify(String randomId, boolean isSuccess) {
        }
    }
}
