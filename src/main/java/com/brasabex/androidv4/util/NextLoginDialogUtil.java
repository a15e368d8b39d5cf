/*
 * Shows dialogs on the app's current activity by posting to the shared main handler. One dialog
 * tells the user they were logged in elsewhere and sends them to login. The other offers an
 * incoming one-to-one chat request that can be accepted or refused. The static netBusyDialog
 * connects showApplyChatDialog with dismissDialog, and C.IN_ONE_ROOM_ID records the room of the
 * pending request.
 */
package com.brasabex.androidv4.util;

import android.view.WindowManager;
import android.widget.Toast;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.OneChatAcceptApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.OneChatAcceptResult;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.push.ApplyChatImBean;
import com.brasabex.androidv4.receive.WkImClient;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

/***
 * 另一台设备登录
 *
 */
public class NextLoginDialogUtil {

    /**
     * Holds the most recent chat-request dialog, which dismissDialog closes. Only
     * showApplyChatDialog assigns it.
     */
    public static MyBaseTipDialog netBusyDialog;

    public static void showNextLoginDialog(int delay) {

        // delay is in milliseconds and the dialog is built on the handler's thread once it
        // elapses.
        App.mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                try {
                    // This local dialog is separate from the static field, so dismissDialog does
                    // not reach it.
                    final MyBaseTipDialog netBusyDialog = new MyBaseTipDialog(App.getAppContext().getCurrentActivity());
                    netBusyDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    netBusyDialog.show();

                    netBusyDialog.setOnOkButtonListener(new MyBaseTipDialog.OnOkButtonListener() {

                        @Override
                        public void onClick() {

                            // Logout order: clear the saved login, stop the IM client only when
                            // the IM_APP_TYPE flag is set, then route to LOGIN with an empty
                            // LiveItemBean.
                            netBusyDialog.dismiss();
                            SpUtil.clearLoginInfo();
                            if (SpUtil.getBooleanValue("IM_APP_TYPE", false)) WkImClient.WkStop();
                            WkRouterUtils.go("LOGIN",
                                    new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", new LiveItemBean()).build());
                        }

                    });
                    netBusyDialog.setOkButtonText(R.string.confirm);
                    netBusyDialog.setCancelButtonGone();
                    netBusyDialog.setMessage(R.string.login_hint_anew_single_user);
                } catch (Exception e) {
                    e.printStackTrace();
                    SpUtil.clearLoginInfo();
                    if (SpUtil.getBooleanValue("IM_APP_TYPE", false)) WkImClient.WkStop();
                    WkRouterUtils.go("LOGIN",
                            new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", new LiveItemBean()).build());
                }
            }

        }, delay);
    }

    public static void showApplyChatDialog(final ApplyChatImBean applyChatImBean) {
        // Set right away, before the dialog appears, so the pending room is known even while the
        // post is queued.
        C.IN_ONE_ROOM_ID = applyChatImBean.room_id;
        // A delay of 0 still waits for the handler's next loop, so the dialog never opens inside
        // the caller.
        App.mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
            	
                netBusyDialog = new MyBaseTipDialog(App.getAppContext().getCurrentActivity());
                netBusyDialog.show();
                netBusyDialog.setOnOkButtonListener(new MyBaseTipDialog.OnOkButtonListener() {

                    @Override
                    public void onClick() {

                        netBusyDialog.dismiss();
                        
                        // Closes any live room the user is in before opening the chat screen.
                        if (C.IN_ROOM) {
                            EventBus.getDefault().post(new RoomCloseButtonEvent());
                        }

                        WkRouterUtils.go("CHAT_VIDEO_PUBLISH", new ExtraData("CHAT_VIDEO_PUBLISH_INFO",
                                applyChatImBean).add("CHAT_VIDEO_IS_PUBLISH", Boolean.valueOf(false)).build());
                    }

                });
                netBusyDialog.setOkButtonText(R.string.link_apply_ok);
                netBusyDialog.setCancelButtonText(R.string.refuse);
                netBusyDialog.setOnCancelListener(new MyBaseTipDialog.OnCancelListener() {

                    @Override
                    public void onClick() {
                    	
                    	 // Clears the pending room and tells the server accept=false. Both the
                    	 // result and any error are ignored.
                    	 C.IN_ONE_ROOM_ID = 0;
                         netBusyDialog.dismiss();
                         
                         OneChatAcceptApi oneChatAcceptApi = new OneChatAcceptApi();
                         oneChatAcceptApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                         oneChatAcceptApi.setRoom_id(applyChatImBean.room_id);
                         oneChatAcceptApi.setStream_id(applyChatImBean.stream_id);
                         oneChatAcceptApi.setAccept(false);
                         // The current activity must be an RxAppCompatActivity, or this cast
                         // throws.
                         HttpManager manager = new HttpManager(new HttpOnNextListener<OneChatAcceptResult>() {
 				            @Override
 				            public void onNext(OneChatAcceptResult oneChatAcceptResult, String method) {

 				            }

 				            @Override
 				            public void onError(ApiException e) {

 				            }
 				        }, (RxAppCompatActivity) App.getAppContext().getCurrentActivity());
 				        manager.doHttpDeal(oneChatAcceptApi);
                    }

                });
                // Back and outside taps can't close it, so the user must pick accept or refuse.
                netBusyDialog.setCancelable(false);
                netBusyDialog.setMessage(applyChatImBean.msg);

            }

        }, 0l);
    }

    public static void dismissDialog(String msg) {
    	 // A null check covers calls made before any request dialog was created. The toast appears
    	 // whether or not a dialog was open.
    	 if (netBusyDialog != null) {
             netBusyDialog.dismiss();
         }
        Toast.makeText(App.getAppContext(), R.string.chat_cancel, Toast.LENGTH_LONG).show();
    }

}
