/*
 * Routes one JSON push message, received as text, to the part of the app that handles it, keyed by
 * an integer code. The static doMsg parses the text once into a JSONObject to find the room id,
 * live id and code. It then uses Gson to turn the same text into typed beans, which are mostly
 * posted on the default EventBus so that subscribers in live, PK, game, call and chat screens
 * react. Which branch runs depends on global state in C: whether the user is in a live room or a
 * one-to-one room, and which id. The same code can therefore be handled differently or ignored.
 * The receiver's onReceive does nothing, so work happens only when callers invoke doMsg directly.
 */
package com.brasabex.androidv4.receive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CallMessageResult;
import com.brasabex.androidv4.bean.EndLiveResult;
import com.brasabex.androidv4.bean.EnterPkInfoBean;
import com.brasabex.androidv4.bean.InviteBean;
import com.brasabex.androidv4.bean.PkGiftEvent;
import com.brasabex.androidv4.bean.ShowGiftInfoEntity;
import com.brasabex.androidv4.bean.event.AnchorPokeUserEvent;
import com.brasabex.androidv4.bean.event.BlackRemoveMsgEvent;
import com.brasabex.androidv4.bean.event.KickOutEvent;
import com.brasabex.androidv4.bean.event.LinkEvent;
import com.brasabex.androidv4.bean.event.LiveGiftWinEvent;
import com.brasabex.androidv4.bean.event.LiveMainCommodityUpdateEvent;
import com.brasabex.androidv4.bean.event.LiveStoreListRefreshEvent;
import com.brasabex.androidv4.bean.event.PkInviteEvent;
import com.brasabex.androidv4.bean.event.PkNotConfirmEvent;
import com.brasabex.androidv4.bean.event.PkOpponentNotConfirmEvent;
import com.brasabex.androidv4.bean.event.PkSurrenderEvent;
import com.brasabex.androidv4.bean.event.UserPokeAnchorEvent;
import com.brasabex.androidv4.bean.push.ApplyChatImBean;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.bean.push.RedBagPush;
import com.brasabex.androidv4.bean.push.VotePush;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.LiveUtils;
import com.brasabex.androidv4.util.NextLoginDialogUtil;
import com.brasabex.androidv4.util.NotificationFollowUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment3;
import com.brasabex.androidv4.work.WorkManagerUtil;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftImEntity;
import com.tencent.qcloud.tuikit.tuicallkit.base.BaseCallActivity;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.game.bean.AllBetPush;
import vellenor.lib.game.bean.CarDataPush;
import vellenor.lib.game.bean.SwitchGameRespond;
import vellenor.lib.game.bean.XiaZhuPush;
import vellenor.lib.game.bean.push.CarEndPush;
import vellenor.lib.game.bean.push.GameResultPush;
import vellenor.lib.game.event.CarDataEvent;
import vellenor.lib.game.event.LiveNoEndEvent;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

/**
 * Holds only the static dispatcher; the broadcast callback is empty, so registering this receiver
 * by itself dispatches nothing.
 */
public class YunBaReceiver extends BroadcastReceiver {

    /**
     * Any exception from parsing or handling, including malformed JSON or a null field being
     * dereferenced, is caught at the end and only logged, so one bad message never reaches the
     * caller. Several branches return early, and codes matched by no branch are dropped silently.
     */
    public static void doMsg(Context context, String message) {

        try {

            // Parsed up front only to read the routing keys; each handler later parses message
            // again with Gson into its own type.
            JSONObject object = new JSONObject(message);
            Gson gson = new Gson();
            // Stays 0 for room messages, and the live-room branch below requires a non-zero
            // liveId, so room-scoped messages never reach it.
            int liveId = 0;

            int roomId = 0;
            // isNull is true both when the key is absent and when it holds JSON null, so either
            // case leaves roomId at 0. getInt throws if the value can't be read as an int, which
            // aborts the whole message through the outer catch.
            if (!object.isNull("room_id")) {
                roomId = object.getInt("room_id");
            }

            int imCode = 0;
            // 房间
            if (roomId != 0) {
                imCode = object.optInt("im_code");
            } else {
                // Without a room id, the live id comes from live_id, or from the short key LB when
                // live_id is 0 or missing, and the code key follows the same choice. Example:
                // {LB:55, IC:1006} gives liveId 55 and imCode 1006, while {live_id:55, IC:1006}
                // gives imCode 0 because im_code is read instead, and optInt returns 0 for a
                // missing key.
                liveId = object.optInt("live_id");
                if (liveId == 0) {
                    liveId = object.optInt("LB");
                    if (liveId == 0) {
                        imCode = object.optInt("im_code");
                    } else {
                        imCode = object.optInt("IC");
                    }
                } else {
                    imCode = object.optInt("im_code");
                }
            }


            // This first switch handles codes that need no room state and returns, so they skip
            // every later branch.
            switch (imCode) {
                case 1705:
                    // 日志文件上报到服务器
                    ImBean imBean = gson.fromJson(message, ImBean.class);
                    // The optional type field defaults to 0 when absent.
                    WorkManagerUtil.INSTANCE.uploadLog(context, imBean.getBeginTime(), imBean.getEndTime(), object.optInt("type"));
                    return;
                case 1100:
                case 1503:
                case 1000:
                    // Forwarded to MyFirebaseMessagingService.sendMsg with the application context
                    // rather than the context passed in.
                    MyFirebaseMessagingService.sendMsg(App.getAppContext(), message);
                    return;
            }

            // PK 信息
            if (imCode == 10121 || imCode == 10156 || imCode == 10141
                    || imCode == 10090 || imCode == 10091
                    || imCode == 10131 || imCode == 10143 || imCode == 10144) {
                // These PK codes share one bean type and are posted without checking liveId or
                // room state, so any filtering by live is left to subscribers. The raw text is
                // written to the log first.
                Util.savaLog("Pk信息:" + message);
                EnterPkInfoBean enterPkUserBean = gson.fromJson(message, EnterPkInfoBean.class);
                EventBus.getDefault().post(enterPkUserBean);
                return;
            }

            // Unlike the first switch, several cases here break instead of returning, so execution
            // continues into the later checks, none of which match these codes.
            switch (imCode) {
                case 11001: {
                    // The dialog goes on the call screen if one is open, otherwise on the app's
                    // current activity. It is skipped when that activity is not a FragmentActivity
                    // or is already destroyed, because showing it needs that activity's
                    // FragmentManager.
                    final Activity activity;
                    if (BaseCallActivity.mActivity != null) {
                        activity = BaseCallActivity.mActivity;
                    } else {
                        activity = App.mApp.getCurrentActivity();
                    }

                    if (activity instanceof FragmentActivity && !activity.isDestroyed()) {
                        try {
                            // The callback captures activity, which is why it is final, and opens
                            // WalletActivity from that same activity. A failing show is caught and
                            // logged here instead of reaching the outer catch.
                            new ConfirmDialogFragment3(context.getString(R.string.not_sufficient_funds), context.getString(R.string.not_sufficient_funds_5min_hint), context.getString(R.string.confirm), context.getString(R.string.go_recharge), () -> {
                                WalletActivity.startActivity(activity);
                            }).show(((FragmentActivity) activity).getSupportFragmentManager(), "showRechargeDialog");
                        } catch (Exception e) {
                            XLog.e("通话余额不足5分钟 : " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case 11002:
                    // Passes operation 4 to TUIManager.callOperation, whose meaning is defined
                    // there.
                    TUIManager.INSTANCE.callOperation(4);
                    break;
                case 2101:
                case 2102:
                case 2103:
                case 2104:
                case 2105:
                    // 订单状态通知
                    NotificationFollowUtil.notificationOrder(context, object.optString("msg"), message);
                    // Flags this code under a key made of the account plus the code. For example,
                    // account abc and code 2103 give key abc2103, so each order status is
                    // remembered per account.
                    SpUtil.setBooleanValue(Util.getAccount() + imCode, true);
                    // Writing the current time means every notice is a new value for observers,
                    // even when the same status repeats.
                    LiveDataManager.Companion.initManager().getUpdateOrderStatus().setValue(System.currentTimeMillis());
                    return;
                case 11007:
                case 11008:
                case 11006:
                case 11005: {
                    // Call-record codes turn the message into a chat entry of type Call. Its body
                    // is the voice diff text or, when that is empty, the code itself as text; for
                    // example, 11006 with no diff produces the body 11006.
                    CallMessageResult result = new Gson().fromJson(message, CallMessageResult.class);

                    if (imCode == 11007) {
                        // Only 11007 also triggers call operation 5 before the record is built.
                        TUIManager.INSTANCE.callOperation(5);
                    }

                    String diff = result.getVoiceDiff();
                    if (TextUtils.isEmpty(diff)) {
                        diff = imCode + "";
                    }

                    MessageSend send;
                    // When the current account sent the call, the entry is addressed to the
                    // receiver as a normal outgoing message. Otherwise it is created toward the
                    // sender, its account fields are swapped and its source is marked Other, so it
                    // appears as incoming.
                    if (result.getSenderAccount().equals(Util.getAccount())) {
                        send = ChatManager.getInstance().createMessage(diff, result.getReceiveAccount());
                    } else {
                        send = ChatManager.getInstance().createMessage(diff, result.getSenderAccount());
                        send.getIm_data().setAccount(result.getReceiveAccount());
                        send.getIm_data().setReceive_account(result.getSenderAccount());
                        send.getIm_data().setSource_type(ChatSourceType.Other);
                    }

                    send.getIm_data().setBusiness_type(ChatMsgType.Call);

                    // Inside a chat screen the entry is posted to EventBus for that screen;
                    // otherwise it goes through ChatManager's sendTxtMessage.
                    if (LiveUtils.Companion.getSingleton().isChat()) {
                        EventBus.getDefault().post(send);
                    } else {
                        ChatManager.getInstance().sendTxtMessage(send);
                    }

                }
                break;
            }
            // These standalone checks run after the second switch; each tests distinct codes, so
            // at most one of them fires.
            if (imCode == 10092) {
                EventBus.getDefault().post(new PkInviteEvent(gson.fromJson(message, InviteBean.class)));
            }

            if (imCode == 10158) {
                EventBus.getDefault().post(new PkOpponentNotConfirmEvent());
            }

            if (imCode == 101412) {
                // Resolves the text through the current activity rather than through the passed
                // context.
                ToastUtil.show(App.getAppContext().getCurrentActivity().getString(R.string.pk_reject));
            }

            if (imCode == 10132 || imCode == 10133) {
                //服务器通知 有pk输赢
                PkSurrenderEvent pkSurrenderEvent = new PkSurrenderEvent(imCode, object.optInt("aura_time"), object.optString("msg"), liveId, object.optInt("isExit"));
                EventBus.getDefault().post(pkSurrenderEvent);

            }

            if (imCode == 10145) {
                PkNotConfirmEvent pkNotConfirmEvent = gson.fromJson(message, PkNotConfirmEvent.class);
                EventBus.getDefault().post(pkNotConfirmEvent);

            }

            // Live-room codes are handled only when the user is in a live room whose id equals the
            // message's non-zero liveId. A live message for another room has roomId 0, so of the
            // following branches it can reach only the 6000 check.
            if (C.IN_ROOM && liveId != 0 && liveId == C.IN_ROOM_LIVE_ID) {


                switch (imCode) {
                    case 1022: {
                        ImBean temp = gson.fromJson(message, ImBean.class);
                        // Compares the named account with the stored ACCOUNT value, so only the
                        // current user gets KickOutEvent, while BlackRemoveMsgEvent with that
                        // account is posted every time.
                        if (temp.account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                            EventBus.getDefault().post(new KickOutEvent());
                        }

                        EventBus.getDefault().post(new BlackRemoveMsgEvent(temp.account));
                        break;
                    }
                    case 1021:

                        EventBus.getDefault().post(gson.fromJson(message, ImBean.class));

                        break;

                    case 1004:
                    case 1024: {
                        ImBean r = gson.fromJson(message, ImBean.class);
                        // Marked as a system line with the reminder icon before posting.
                        r.titleIcon = R.drawable.icon_live_reminder;
                        r.isSys = true;
                        EventBus.getDefault().post(r);
                        break;
                    }
                    case 10255:
                        EventBus.getDefault().post(gson.fromJson(message, LiveMainCommodityUpdateEvent.class));
                        break;
                    case 1400:
                        EventBus.getDefault().post(gson.fromJson(message, ImBean.class));
                        break;
                    case 1006:
                    case 10066:
                        ImBean r = gson.fromJson(message, ImBean.class);
                        // 只要是通过gson翻译的，都需要将unicode翻译
                        message = StringEscapeUtils.unescapeJava(r.msg);
                        r.msg = message;
                        EventBus.getDefault().post(r);
                        break;
                    case 1800:
                        r = gson.fromJson(message, ImBean.class);
                        // TextUtils.equals returns false rather than throwing when account is
                        // null, and the event goes only to the matching user.
                        if (TextUtils.equals(r.account, SpUtil.getStringValue("ACCOUNT", ""))) {
                            EventBus.getDefault().post(new AnchorPokeUserEvent(message));
                        }
                        break;
                    case 1801:
                        EventBus.getDefault().post(new UserPokeAnchorEvent(message));
                        break;
                    case 1002:
                    case 1003:
                        r = gson.fromJson(message, ImBean.class);
                        r.titleIcon = R.drawable.icon_live_enter_notice;
                        r.isSys = true;
                        // The server text is replaced with a local string, so 1002 and 1003
                        // display identically.
                        r.msg = context.getString(R.string.live_room_enter_tip);
                        EventBus.getDefault().post(r);
                        break;
                    case 1014:
                        r = gson.fromJson(message, ImBean.class);
                        r.isSys = true;
                        r.msg = context.getString(R.string.anchor_leave_tip);
                        EventBus.getDefault().post(r);
                        break;
                    case 1015:
                        r = gson.fromJson(message, ImBean.class);
                        r.isSys = true;
                        r.msg = context.getString(R.string.anchor_comeback_tip);
                        EventBus.getDefault().post(r);
                        break;
                    case 1016:
                        r = gson.fromJson(message, ImBean.class);
                        r.isSys = true;
                        // forbid chooses between the ban tip and the unban tip.
                        if (r.forbid) {
                            r.msg = context.getString(R.string.banned_tip);
                        } else {
                            r.msg = context.getString(R.string.cancel_banned_tip);
                        }
                        EventBus.getDefault().post(r);
                        break;
                    case 1017:
                        r = gson.fromJson(message, ImBean.class);
                        r.isSys = true;
                        if (r.authorization) {
                            r.msg = context.getString(R.string.set_manager_tip);
                        } else {
                            r.msg = context.getString(R.string.cancel_manager_tip);
                        }
                        EventBus.getDefault().post(r);
                        break;
                    case 1008:
                        r = gson.fromJson(message, ImBean.class);
                        // processGiftName runs on r before gift_name is read for the format below.
                        Util.processGiftName(r, context);
                        r.isSys = true;
                        // When hotNum is positive the tip shows hotNum with the hot-number label;
                        // otherwise it shows gift_price with the literal PP. For example, hotNum 0
                        // and gift_price 10 give 10 and PP.
                        r.msg = context.getString(R.string.live_send_gift_tip, r.gift_name, (r.hotNum > 0 ? r.hotNum : r.gift_price), (r.hotNum > 0 ? context.getString(R.string.hot_num) : "PP"));
                        EventBus.getDefault().post(r);
                        break;
                    // 取消收藏
                    case 1301:
                        EventBus.getDefault().post(new LiveStoreListRefreshEvent());
                        break;

                    case 1009:
                    case 1010:
                    case 1011:
                    case 1012:
                    case 1013:
                        LinkEvent linkEvent = gson.fromJson(message, LinkEvent.class);
                        EventBus.getDefault().post(linkEvent);

                        break;
                    case 4002: {
                        // Game codes 4000 to 4006 each map to their own push type and are posted
                        // as is; only 4003 is wrapped in a CarDataEvent.
                        AllBetPush xiaZhuPush = gson.fromJson(message, AllBetPush.class);
                        EventBus.getDefault().post(xiaZhuPush);
                        break;
                    }
                    case 4004: {
                        GameResultPush xiaZhuPush = gson.fromJson(message, GameResultPush.class);
                        EventBus.getDefault().post(xiaZhuPush);
                        break;
                    }
                    case 4003: {
                        CarDataPush carDataPush = gson.fromJson(message, CarDataPush.class);
                        EventBus.getDefault().post(new CarDataEvent(carDataPush));
                        break;
                    }
                    case 4000: {
                        XiaZhuPush xiaZhuPush = gson.fromJson(message, XiaZhuPush.class);
                        EventBus.getDefault().post(xiaZhuPush);
                        break;
                    }
                    case 4006: {
                        CarEndPush carDataPush = gson.fromJson(message, CarEndPush.class);
                        EventBus.getDefault().post(carDataPush);
                        break;
                    }
                    case 4005: {
                        EventBus.getDefault().post(gson.fromJson(message, SwitchGameRespond.class));
                        break;
                    }
                    case 10081:
                        r = gson.fromJson(message, ImBean.class);
                        r.isSys = true;
                        // Posts the win-count event first, then the system line itself.
                        EventBus.getDefault().post(new LiveGiftWinEvent(r.times));
                        EventBus.getDefault().post(r);
                        break;
                    case 10084:
                        r = gson.fromJson(message, ImBean.class);
                        Util.processGiftName(r, context);
                        r.isSys = true;
                        // Fills the lottery template from five bean fields, after processGiftName
                        // has run on r.
                        r.msg = context.getString(R.string.live_lottery_msg, r.nickname, r.activityName, r.gift_name, r.gift_num, r.anchorName);
                        EventBus.getDefault().post(r);
                        break;
                    case 10083:
                        RedBagPush bagPush = gson.fromJson(message, RedBagPush.class);
                        EventBus.getDefault().post(bagPush);
                        break;
                    case 5007:
                        VotePush votePush = gson.fromJson(message, VotePush.class);
                        // For 5007 the guessing flag is forced to false before posting, while 5008
                        // and 5009 keep the parsed value.
                        votePush.setUser_is_guessing(false);
                        EventBus.getDefault().post(votePush);
                        break;
                    case 5008:
                    case 5009:
                        votePush = gson.fromJson(message, VotePush.class);
                        EventBus.getDefault().post(votePush);
                        break;
                    case 1001:
                    case 1018:

                        EndLiveResult endLiveResult = gson.fromJson(message, EndLiveResult.class);
                        EventBus.getDefault().post(endLiveResult);
                        // The end-of-live result is always posted, and a LiveNoEndEvent follows it
                        // when keep_game is set.
                        if (endLiveResult.isKeep_game()) {
                            EventBus.getDefault().post(new LiveNoEndEvent());
                        }
                        break;
                    case 10088:
                        EventBus.getDefault().post(gson.fromJson(message, ShowGiftInfoEntity.class));
                        break;
                    case 10142:
                        EventBus.getDefault().post(gson.fromJson(message, PkGiftEvent.class));
                        break;
                    case 1005:
                    case 10082:
                    case 7000:
                        // Posted as a plain ImBean without changes, like 1021 and 1400.
                        r = gson.fromJson(message, ImBean.class);
                        EventBus.getDefault().post(r);
                        break;
                }
            } else if (C.IN_ONE_ROOM && C.IN_ONE_ROOM_ID == roomId && roomId != 0) {
                // 如果在该房间
                switch (imCode) {
                    // In the one-to-one room the user is in, seat codes 6001 to 6004 are posted as
                    // ApplyChatImBean; 6000 is not listed, so it is ignored while inside.
                    case 6001:
                    case 6002:
                    case 6003:
                    case 6004:
                        // 其他人上麦和下麦
                        //瞬时消息1、是否被邀请上麦，2.是否上麦，3.是否被拒绝，4.下麦（自己的下麦）
                        ApplyChatImBean applyChatBean = gson.fromJson(message, ApplyChatImBean.class);
                        EventBus.getDefault().post(applyChatBean);
                        break;
                    case 1008:
                        EventBus.getDefault().post(gson.fromJson(message, ImBean.class));
                        break;
                }
            } else if (!C.IN_ONE_ROOM && C.IN_ONE_ROOM_ID == roomId && roomId != 0) {
                // 如果不在房间但是在该房间
                switch (imCode) {
                    //6000：邀请上麦通知 6001：对方同意上麦 6002：拒绝上麦 6003：取消上麦 6004：上麦开始扣费
                    case 6003:
                        // Outside the room but with its id still set, only 6003 acts, closing the
                        // open prompt with the cancel text.
                        NextLoginDialogUtil.dismissDialog(context.getString(R.string.chat_cancel));
                        break;
                }
            } else if (imCode == 6000) {//文字直播间、语音直播间，音视频通话中，都需要解析数据
                // Reached only when no earlier branch matched; being in any one-to-one room drops
                // the invite.
                if (C.IN_ONE_ROOM) {
                    //主播或者用户处于文字直播间或语音直播间，或者是音视频通话场景中，不需要解析
                    return;
                }
                // When the current activity is missing or not an AbsBaseActivity, the app is
                // treated as backgrounded and the invite goes to a notification.
                Activity current = App.getAppContext().getCurrentActivity();
                boolean foreground = current instanceof AbsBaseActivity && ((AbsBaseActivity) current).isAppOnForeground();
                LogUtils.d("Chat===============im_code=" + imCode + foreground);
                //前台则弹出弹窗提示，否则直接通知
                if (foreground) {
                    NextLoginDialogUtil.showApplyChatDialog(gson.fromJson(message, ApplyChatImBean.class));
                } else {
                    NotificationFollowUtil.notificationChatInRoom(context, message);
                }
            }

            // 1300 账号在其他地方登录了
            if (imCode == 1300) {
                // Runs regardless of room state, passing 1000 through to showNextLoginDialog.
                NextLoginDialogUtil.showNextLoginDialog(1000);
            }

            // 2005 and 2004 are both posted as plain ImBean, but only when the user is not in a
            // one-to-one room.
            if (imCode == 2005) {
                if (!C.IN_ONE_ROOM) {
                    EventBus.getDefault().post(gson.fromJson(message, ImBean.class));
                }
            }
            if (imCode == 2004) {
                if (!C.IN_ONE_ROOM) {
                    EventBus.getDefault().post(gson.fromJson(message, ImBean.class));
                }
            }
            if (imCode == 1008) {
                // Runs for every 1008 regardless of room state, so a 1008 in a matching live or
                // one-to-one room is handled twice: once as an ImBean above and once here as a
                // voice-room gift entity.
                VoiceGiftImEntity entity = gson.fromJson(message, VoiceGiftImEntity.class);
                com.tencent.liteav.trtcvoiceroom.ui.base.LiveDataManager.Companion.initManager().getGiftLive().postValue(entity);
            }

        } catch (Exception e) {
            // Parse errors, null fields and handler failures all end here at debug level, with no
            // retry and nothing returned to the caller.
            XLog.d(e);
        }
    }


    /**
     * Empty, so broadcasts delivered to this receiver are ignored and messages are dispatched only
     * through doMsg.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
