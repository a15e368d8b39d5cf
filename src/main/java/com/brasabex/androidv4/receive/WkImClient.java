/*
 * Wraps one static WkRTCService. init builds and starts it and, when C.IM_TYPE is 0, installs a
 * handler that tracks validation in isValidate and C.IM_CLIENT and passes private, room and global
 * messages to YunBaReceiver.doMsg. The room and send methods forward to the same service, so init
 * must run before delRoom, joinRoom, leaveRoom, sendPrivateMsg or sendGlobalMsg, which use the
 * field without a null check. Only sendRoomMsg and WkStop check for null first.
 */
package com.brasabex.androidv4.receive;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.util.Action;

import wk.rtc.comm.WkClientStatus;
import wk.rtc.tclient.IWkRTCMsgHandler;
import wk.rtc.tclient.IWkRTCServiceHandler;
import wk.rtc.tclient.WkRTCHandlerArgs;
import wk.rtc.tclient.WkRTCService;

public class WkImClient {
    public static final String TAG = "WkImClient";
    /**
     * Starts false; only the service handler changes it, to the validation result or to false on
     * disconnect.
     */
    private static boolean isValidate;
    private static WkRTCService wkRTCService;

    public static boolean isValidate() {
        return isValidate;
    }

    public static void init(String appKey, String clientID) {
        XLog.e("WkImClientIM init appKey : " + appKey + ", clientID : " + clientID);
        // Each call replaces the stored service, so later calls go to the newest one.
        wkRTCService = new WkRTCService(appKey, clientID, false);
        // With any other C.IM_TYPE the service starts without a handler, so isValidate keeps its
        // previous value and incoming messages are not delivered here.
        if (C.IM_TYPE == 0) {
            wkRTCService.setServiceHandler(new IWkRTCServiceHandler() {
                @Override
                public void onConnected() {
                    XLog.e("WkImClientonConnected ");

                }

                @Override
                public void onValidate(boolean success) {
                    // C.IM_CLIENT and isValidate are kept equal in both onValidate and
                    // onDisconnected.
                    C.IM_CLIENT = success;
                    WkImClient.isValidate = success;
                    XLog.e("WkImClientIM Connect onValidate " + success);

                }

                @Override
                public void onDisconnected() {
                    C.IM_CLIENT = false;
                    WkImClient.isValidate = false;
                    XLog.e("WkImClientIM Connect onDisconnected ");

                }

                @Override
                public void onRevPrivateMsg(String fromClientID, String msg) {
                    XLog.d("WkImClientonRevPrivateMsg:" + fromClientID + " " + msg);
                    YunBaReceiver.doMsg(App.getAppContext(), msg);

                }

                @Override
                public void onRevRoomMsg(String room, String fromClientID, String msg) {
                    XLog.d("WkImClient onRevRoomMsg:" + room + " " + fromClientID + " " + msg);
                    // Room messages prefer the current activity as context, falling back to the
                    // application context when there is none; private and global messages always
                    // use the application context.
                    Context context = App.getAppContext() != null && App.getAppContext().getCurrentActivity() != null ? App.getAppContext().getCurrentActivity() : App.getAppContext();
                    YunBaReceiver.doMsg(context, msg);
                }

                @Override
                public void onRevGlobalMsg(String fromClientID, String msg) {
                    XLog.d("WkImClientonRevGlobalMsg:" + fromClientID + " " + msg);
                    YunBaReceiver.doMsg(App.getAppContext(), msg);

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
            });
        }
        wkRTCService.start();
    }

    public static void createRoom(String room, IWkRTCMsgHandler handler) {
    }

    public static void delRoom(String room, IWkRTCMsgHandler handler) {
        wkRTCService.deleteRoom(room, handler);
    }

    /**
     * The callback gets true on success; on failure it is not invoked at all, unlike leaveRoom.
     */
    public static void joinRoom(String room, Action.One<Boolean> handler, int liveId) {
        wkRTCService.joinRoom(room, new IWkRTCMsgHandler() {
            @Override
            public void onSuccss(WkRTCHandlerArgs args) {
                if (null != handler) handler.invoke(true);
            }

            @Override
            public void onFailture(WkRTCHandlerArgs args) {

            }
        });
    }

    public static void leaveRoom(String room, Action.One<Boolean> handler) {
        wkRTCService.leaveRoom(room, new IWkRTCMsgHandler() {
            @Override
            public void onSuccss(WkRTCHandlerArgs args) {
                if (null != handler) handler.invoke(true);
            }

            @Override
            public void onFailture(WkRTCHandlerArgs args) {
                // leaveRoom reports failure as false, so callers hear back either way.
                if (null != handler) handler.invoke(false);
            }
        });
    }

    public static void sendPrivateMsg(String to, String msg, IWkRTCMsgHandler onActionListener) {
        wkRTCService.sendPrivateMsg(to, msg, onActionListener);
    }

    public static void sendGlobalMsg(String msg, IWkRTCMsgHandler onActionListener) {
        wkRTCService.sendGlobalMsg(msg, onActionListener);
    }

    public static void sendRoomMsg(String room, String msg, IWkRTCMsgHandler onActionListener) {
        // Nothing is sent, and the listener is not called, when init has not run or C.IM_TYPE is
        // not 0.
        if (wkRTCService != null) {
            if (C.IM_TYPE == 0) {
                wkRTCService.sendRoomMsg(room, msg, onActionListener);

            }

        }
    }

    public static void WkStop() {
        // Does nothing if init has never run; the field keeps the stopped service afterwards.
        if (wkRTCService != null) {
            wkRTCService.stop();
        }
    }
}
