/*
 * Routes between screens by a string path and hands data to the screen being opened through one
 * shared slot rather than Intent extras. go stores the given HashMap in App's mCurActivityExtra,
 * then starts the activity mapped to the path from the App's current activity. bind, given the
 * newly created activity, reads that same map and copies known keys into that activity's fields,
 * with one cast per key. The two must run in that order, and because there is only one slot, a
 * second go before the first screen binds replaces the data that screen will see.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.daymission.DayMissionAcitivity;
import com.brasabex.androidv4.ui.goods.activity.MyOrderActivity;
import com.brasabex.androidv4.ui.goods.activity.OrderInfoActivity;
import com.brasabex.androidv4.ui.im.activity.ChatListActivity;
import com.brasabex.androidv4.ui.infor.activity.AccountSecurityActivity;
import com.brasabex.androidv4.ui.infor.activity.ActionRankActivity;
import com.brasabex.androidv4.ui.infor.activity.BlackListActivity;
import com.brasabex.androidv4.ui.infor.activity.CoastInfoActivity;
import com.brasabex.androidv4.ui.infor.activity.ContributionActivity;
import com.brasabex.androidv4.ui.infor.activity.CurrencyChargeActivity;
import com.brasabex.androidv4.ui.infor.activity.CurrencyOrderInfoActivity;
import com.brasabex.androidv4.ui.infor.activity.CurrencyTransferActivity;
import com.brasabex.androidv4.ui.infor.activity.DownloadRecordActivity;
import com.brasabex.androidv4.ui.infor.activity.EditInforActivity;
import com.brasabex.androidv4.ui.infor.activity.GuardRankActivity;
import com.brasabex.androidv4.ui.infor.activity.InforListActivity;
import com.brasabex.androidv4.ui.infor.activity.LanguageActivity;
import com.brasabex.androidv4.ui.infor.activity.LiveRecordingActivity;
import com.brasabex.androidv4.ui.infor.activity.LiveSettingActivity;
import com.brasabex.androidv4.ui.infor.activity.MyPackgeActivity;
import com.brasabex.androidv4.ui.infor.activity.PackgeSettingActivity;
import com.brasabex.androidv4.ui.infor.activity.PersonSettingActivity;
import com.brasabex.androidv4.ui.infor.activity.PlayRecordActivity;
import com.brasabex.androidv4.ui.infor.activity.SelectCurrencyActivity;
import com.brasabex.androidv4.ui.infor.activity.SettingActivity;
import com.brasabex.androidv4.ui.infor.activity.UpdatePassWordActivity;
import com.brasabex.androidv4.ui.liveroom.activity.ActionListActivity;
import com.brasabex.androidv4.ui.liveroom.activity.LiveRoomManagerListActivity;
import com.brasabex.androidv4.ui.liveroom.activity.MyProfileActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.liveroom.activity.StartLiveFragment;
import com.brasabex.androidv4.ui.login.activity.CountryCodeActivity;
import com.brasabex.androidv4.ui.login.activity.EmailLoginActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.login.activity.PhoneLoginActivity;
import com.brasabex.androidv4.ui.login.activity.PhonePWDActivity;
import com.brasabex.androidv4.ui.login.activity.RegisterEmailActivity;
import com.brasabex.androidv4.ui.main.activity.LiveListActivity;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.ui.trends.activity.TrendsCommentsActivity;
import com.brasabex.androidv4.ui.trends.activity.TrendsVedioActivity;
import com.brasabex.androidv4.ui.vip.VipInfoActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.ui.web.RankActivity;
import com.brasabex.androidv4.ui.web.RoomRankActivity;

import java.util.HashMap;

/*
 *  activity之间传递数据
 */
public class WkRouterUtils {
    /*
     *  传递对象
     * */
    public static void go(String path, HashMap data) {
        // Forwards to the three-argument go with a null View, so the data reaches the next screen
        // only through mCurActivityExtra.
        go(path, data, null);
    }

    /*
     *  无数据
     * */
    public static void go(String path) {
        // Passing null data clears mCurActivityExtra, so when the opened screen is bound the null
        // check makes bind a no-op and its fields keep their defaults rather than values left from
        // an earlier go.
        go(path, null, null);
    }

    /**
     * Stores the data first, then launches; startActivity returns before the new screen is
     * created, so that screen reads mCurActivityExtra later, after this method has returned.
     */
    public static void go(String path, HashMap data, View view) {
        // Overwrites whatever an earlier go left behind, even when the path below matches no case.
        App.getAppContext().mCurActivityExtra = data;
        // This activity launches the new screen and also serves as the Intent's Context, and it
        // may differ from the code that called go.
        Activity activity = App.getAppContext().getCurrentActivity();
        // Java's string switch compares with equals, so paths are case-sensitive and a null path
        // throws NullPointerException; an unmatched path starts nothing but has still replaced the
        // shared data.
        switch (path) {
            case "CURRENCY_TRANSFER":
                activity.startActivity(
                        new Intent(activity, CurrencyTransferActivity.class));
                break;
            case "CURRENCY_ORDER_INFO":
                activity.startActivity(
                        new Intent(activity, CurrencyOrderInfoActivity.class));
                break;

            // Path names do not always echo class names: INFOR_SETTING opens SettingActivity, and
            // OTHERINFOR, PHONECODE and COAST_LIVE_LIST below do the same.
            case "INFOR_SETTING":
                activity.startActivity(
                        new Intent(activity, SettingActivity.class));
                break;
            case "START_LIVE":
                activity.startActivity(
                        new Intent(activity, StartLiveFragment.class));
                break;
            case "ORDER_INFO" :
                activity.startActivity(
                        new Intent(activity, OrderInfoActivity.class));
                break;
            case "SETTING_SECURITY":
                activity.startActivity(
                        new Intent(activity, AccountSecurityActivity.class));
                break;
            case "LOAD_WEB":
                // bind has no case for LoadWebActivity, so data sent with this path is not copied
                // into its fields by this class; the same holds for many other targets here, such
                // as SettingActivity and DayMissionAcitivity.
                activity.startActivity(new Intent(activity, LoadWebActivity.class));
                break;
            case "DAY_MISSION":
                activity.startActivity(new Intent(activity, DayMissionAcitivity.class));
                break;
            case "CONTRIBUTION_RANK_LIST":
                activity.startActivity(new Intent(activity, ContributionActivity.class));
                break;
            case "GUARD_RANK_LIST":
                activity.startActivity(new Intent(activity,GuardRankActivity.class));
                break;
            case "ACTION_RANK_LIST":
                activity.startActivity(new Intent(activity, ActionRankActivity.class));
                break;
            case "LIVE_LIST":
                activity.startActivity(new Intent(activity, LiveListActivity.class));
                break;
            case "INFOR_LIVE_RECORD":
                activity.startActivity(new Intent(activity, LiveRecordingActivity.class));
                break;
            case "LIVE_SEEK":
                activity.startActivity(new Intent(activity, LiveSeekActivity.class));
                break;
            case "INFOR_PLAY_LIVE_RECORD":
                activity.startActivity(new Intent(activity, PlayRecordActivity.class));
                break;
            case "PUBLISH_LIVE":
                activity.startActivity(new Intent(activity, PublishActivity.class));
                break;
            case "LIVE_ROOM_MANAGER_LIST":
                activity.startActivity(new Intent(activity, LiveRoomManagerListActivity.class));
                break;
            case "INFOR_LIST":
                activity.startActivity(new Intent(activity, InforListActivity.class));
                break;
            case "PACKGE_SETTING":
                activity.startActivity(new Intent(activity, PackgeSettingActivity.class));
                break;
            case "MY_PACKGE":
                activity.startActivity(new Intent(activity, MyPackgeActivity.class));
                break;
            case "ACTION_LIST":
                activity.startActivity(new Intent(activity, ActionListActivity.class));
                break;
            case "BLACK_LIST":
                activity.startActivity(new Intent(activity, BlackListActivity.class));
                break;
            case "LIVE_SETTING":
                activity.startActivity(new Intent(activity, LiveSettingActivity.class));
                break;
            case "PERSION_SETTING":
                activity.startActivity(new Intent(activity, PersonSettingActivity.class));
                break;
            case "TRENDS_VEDIO":
                activity.startActivity(new Intent(activity, TrendsVedioActivity.class));
                break;
            case "DOWNLOAD_LIST":
                activity.startActivity(new Intent(activity, DownloadRecordActivity.class));
                break;
            case "RANK_LIST":
                activity.startActivity(new Intent(activity, RankActivity.class));
                break;
            case "LOGIN":
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            case "PHONELOGIN":
                activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
                break;
            case "PHONECODE":
                // PHONECODE opens CountryCodeActivity, which has no case in bind.
                activity.startActivity(new Intent(activity, CountryCodeActivity.class));
                break;
            case "PHONE_PD_LOGIN":
                activity.startActivity(new Intent(activity, PhonePWDActivity.class));
                break;
            case "EMAILLOGIN":
                activity.startActivity(new Intent(activity, EmailLoginActivity.class));
                break;
            case "EMAILREGISTER":
                activity.startActivity(new Intent(activity, RegisterEmailActivity.class));
                break;
            case "OTHERINFOR":
                // OTHERINFOR opens MyProfileActivity, whose bind case reads
                // EXTRA_OTHERINFOR_ACCOUNT into account.
                activity.startActivity(new Intent(activity, MyProfileActivity.class));
                break;
            case "PLAY_LIVE":
                activity.startActivity(new Intent(activity, PlayActivity.class));
                break;
            case "CHAT_LIST":
                activity.startActivity(new Intent(activity, ChatListActivity.class));
                break;
            case "EDIT_INFOR":
                activity.startActivity(new Intent(activity, EditInforActivity.class));
                break;
            case "UPDATE_PASSWORD":
                activity.startActivity(new Intent(activity, UpdatePassWordActivity.class));
                break;
            case "CURRENCY_CHARGE":
                activity.startActivity(new Intent(activity, CurrencyChargeActivity.class));
                break;
            case "SELECT_CURRENCY":
                activity.startActivity(new Intent(activity, SelectCurrencyActivity.class));
                break;
            case "COAST_LIVE_LIST":
                // COAST_LIVE_LIST opens CoastInfoActivity.
                activity.startActivity(new Intent(activity, CoastInfoActivity.class));
                break;
            case "CHAT_LANGUAGE":
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                break;
            case "MY_ORDER":
                activity.startActivity(new Intent(activity, MyOrderActivity.class));
                break;
            case "TRENDS_COMMENT_LIST":
                activity.startActivity(new Intent(activity, TrendsCommentsActivity.class));
                break;
            case "VIP_INFO":
                activity.startActivity(new Intent(activity, VipInfoActivity.class));
                break;
            // Adding a screen means a case here and, if it takes data, a matching case in bind
            // keyed by the class's simple name.
            case "ROOM_RANK_LIST":
                activity.startActivity(new Intent(activity, RoomRankActivity.class));
                break;
        }
    }

    /*
     *  绑定数据
     * */
    public static void  bind(Activity activity) {
        // Returns without touching the activity when the App context is missing or the last go
        // sent no data; the map is never cleared here, so binding again reads the same values
        // until the next go replaces them.
        if (App.getAppContext() != null && App.getAppContext().mCurActivityExtra != null) {
            // No cast is checked against the map's contents: a value of the wrong type throws
            // ClassCastException, which is caught and dropped, so within a case the fields before
            // the failing key are set and those after it keep their previous values. A missing key
            // makes get return null, and casting null passes it through unchanged.
            try {
                // Matching by simple name means a renamed class, or a subclass with its own name,
                // falls through every case and binds nothing; each case's key strings must also
                // match the caller's keys exactly.
                switch (activity.getClass().getSimpleName()) {
                    // For example, go("MY_ORDER", map with EXTRA_MT_ORDER_CURRENT set to 2) leads
                    // here to currIndex 2; the value must be an Integer, so a Long 2L would throw
                    // and leave currIndex unchanged.
                    case "MyOrderActivity"://我的订单 列表
                        ((MyOrderActivity) activity).currIndex = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_MT_ORDER_CURRENT");
                        break;
                    case "OrderInfoActivity"://订单详情
                        ((OrderInfoActivity) activity).order_id = (Integer) App.getAppContext().mCurActivityExtra.get("ORDER_INFO_ID");
                        break;

                    // Two keys are read in order; if ROOM_RANK_LIST_ACCOUNT holds a non-String,
                    // the exception ends the case before live_id is set.
                    case "RoomRankActivity": //房间 积分排行
                        ((RoomRankActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("ROOM_RANK_LIST_ACCOUNT");
                        ((RoomRankActivity) activity).live_id = (Integer) App.getAppContext().mCurActivityExtra.get("ROOM_RANK_LIST_LIVE_ID");
                        break;
                    // EXTRA_ACTION_TYPE_VALUE is also read by the ActionListActivity case below,
                    // so one map can feed either screen.
                    case "ActionRankActivity":  //战绩排行榜
                        ((ActionRankActivity) activity).tagName = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_ACTION_TYPE_VALUE");
                        break;

                    case "BlackListActivity"://黑名单
                        ((BlackListActivity) activity).live_id = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_BLACK_LIVE_ID");
                        break;
                    case "ContributionActivity"://贡献榜
                        ((ContributionActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("CONTRIBUTION_RANK_LIST_ACCOUNT");
                        break;
                    // This key and the two in the next case end with a space, and HashMap lookup
                    // is exact, so the caller must put keys carrying that same trailing space.
                    case "CurrencyChargeActivity"://币地址
                        ((CurrencyChargeActivity) activity).address = (String) App.getAppContext().mCurActivityExtra.get("CURRENCY_ADDRESS ");
                        break;
                    case "CurrencyOrderInfoActivity":// 币流水
                        ((CurrencyOrderInfoActivity) activity).log_id = (Integer) App.getAppContext().mCurActivityExtra.get("CURRENCY_LOG_ID ");
                        ((CurrencyOrderInfoActivity) activity).type = (Integer) App.getAppContext().mCurActivityExtra.get("CURRENCY_TYPE ");
                        break;
                    // The edit screen receives the same InforResult object the caller put in the
                    // map, not a copy, since the value never passes through an Intent.
                    case "EditInforActivity": //编辑资料
                        ((EditInforActivity) activity).result = (InforResult) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR");
                        break;
                    case "GuardRankActivity"://守护榜
                        ((GuardRankActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_GUARD_RANK_ACCOUNT");
                        break;
                    // type and account come from separate keys, and both must be Strings.
                    case "InforListActivity": //信息列表
                        ((InforListActivity) activity).type = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR_LIST_TYPE");
                        ((InforListActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR_LIST_ACCOUNT");
                        break;
                    case "LiveRecordingActivity": //直播记录
                        ((LiveRecordingActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR_LIVE_ACCOUNT");
                        break;
                    case "PlayRecordActivity": //播放记录
                        ((PlayRecordActivity) activity).item = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR_LIVE_INFOR");
                        break;
                    case "UpdatePassWordActivity"://修改密码
                        ((UpdatePassWordActivity) activity).type = (Integer) App.getAppContext().mCurActivityExtra.get("PASSWORD_TYPE");
                        break;
                    case "ActionListActivity": //战绩列表
                        ((ActionListActivity) activity).type_value = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_ACTION_TYPE_VALUE");
                        break;
                    // Three keys with mixed types are read: live id and type as Integer, stream id
                    // as String.
                    case "LiveRoomManagerListActivity": //运营 管理员列表
                        ((LiveRoomManagerListActivity) activity).live_id = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID");
                        ((LiveRoomManagerListActivity) activity).live_stream_id = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_ROOM_MANAGER_LIST_STREAM_ID");
                        ((LiveRoomManagerListActivity) activity).type = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_ROOM_MB_TYPE");
                        break;
                    case "MyProfileActivity": //他人信息
                        ((MyProfileActivity) activity).account = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_OTHERINFOR_ACCOUNT");
                        break;
                    // Four keys are read in order: the live item, the remaining time as Integer,
                    // then tab and title as Strings under EXTRA_PUBLISH names.
                    case "PlayActivity": //直播间
                        ((PlayActivity) activity).liveListItem = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO");
                        ((PlayActivity) activity).remain_time = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_INFOR_LIVE_TIME");
                        ((PlayActivity) activity).mTab = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_PUBLISH_TAB");
                        ((PlayActivity) activity).mTitle = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_PUBLISH_TITLE");
                        break;
                    case "PublishActivity": //发起直播
                        ((PublishActivity) activity).result = (CheckLivePrivilegeResult) App.getAppContext().mCurActivityExtra.get("EXTRA_PUBLISH_LIVE_PRIVILEGE");
                        ((PublishActivity) activity).liveType = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_PUBLISH_LIVE_TYPE");
                        break;
                    // EmailLoginActivity, LoginActivity, PhoneLoginActivity and PhonePWDActivity
                    // all read EXTRA_PLAY_LIST_ITEM_INFO_LOGIN and EXTRA_CHAT_INFO_LOGIN, so the
                    // same map works for any of them.
                    case "EmailLoginActivity": //邮箱登录
                        ((EmailLoginActivity) activity).liveListItem = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN");
                        ((EmailLoginActivity) activity).data = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_CHAT_INFO_LOGIN");
                        break;
                    case "LoginActivity": //登录
                        ((LoginActivity) activity).liveListItem = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN");
                        ((LoginActivity) activity).data = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_CHAT_INFO_LOGIN");
                        break;
                    // Only this login case also reads EXTRA_PHONE_LOGIN_TYPE, and it reads it
                    // last, so a bad value there still leaves liveListItem and data set.
                    case "PhoneLoginActivity": //手机登录
                        ((PhoneLoginActivity) activity).liveListItem = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN");
                        ((PhoneLoginActivity) activity).data = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_CHAT_INFO_LOGIN");
                        ((PhoneLoginActivity) activity).type = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_PHONE_LOGIN_TYPE");
                        break;
                    case "PhonePWDActivity": //手机 密码登录
                        ((PhonePWDActivity) activity).liveListItem = (LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN");
                        ((PhonePWDActivity) activity).data = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_CHAT_INFO_LOGIN");
                        break;
                    // The heading key is spelled EXTRA_LIVE_LIST_HEADING_TEPE, and callers must
                    // use that exact spelling.
                    case "LiveListActivity": //直播列表
                        ((LiveListActivity) activity).liveType = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_LIST_TYPE");
                        ((LiveListActivity) activity).headingText = (String) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_LIST_HEADING_TEPE");
                        break;
                    case "LiveSeekActivity": //直播搜索
                        ((LiveSeekActivity) activity).searchType = (Integer) App.getAppContext().mCurActivityExtra.get("EXTRA_LIVE_SEEK_MANAGER");
                        break;
                    // Only the video URL string is passed; with no map, or with a non-String
                    // value, url keeps its earlier value.
                    case "TrendsVedioActivity": //视频播放
                        ((TrendsVedioActivity) activity).url = (String) App.getAppContext().mCurActivityExtra.get("TRENDS_VEDIO_URL");
                        break;
                }
            } catch (Exception e) {

            }
        }
    }
}
