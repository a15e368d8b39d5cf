/*
 * Runs the information overlay of a live room for both the broadcasting anchor and the viewer,
 * turning room events and user actions into view updates and server requests. Which role is active
 * depends on which result object was stored: startedVideo stores the anchor's StartLiveResult and
 * playerEnterRoom stores the viewer's EnterRoomResult, and the anchor and viewer methods each read
 * their own one. Room messages arrive as ImBean, RedBagPush and StartLiveResult events on the
 * EventBus, delivered on the main thread, and setChatMsg sorts them by im_code into view calls.
 * Outgoing actions build an api object with the stored access token and send it through
 * HttpManager; each request has its own listener that updates the view, SpUtil or the IM channels.
 * register must come before any event is received, and unregister also stops the timer.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.CheckLiveRoomAdvApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.LiveAnnouncementApi;
import com.brasabex.androidv4.api.LivePKCountApi;
import com.brasabex.androidv4.api.LiveRedPacketApi;
import com.brasabex.androidv4.api.LiveRoomAdvApi;
import com.brasabex.androidv4.api.LiveVoteJoinApi;
import com.brasabex.androidv4.api.PauseLiveApi;
import com.brasabex.androidv4.api.PocketInforApi;
import com.brasabex.androidv4.api.ResumeLiveApi;
import com.brasabex.androidv4.api.RoomSendMsgApi;
import com.brasabex.androidv4.api.VoteEndApi;
import com.brasabex.androidv4.bean.CheckLiveRoomRewardResult;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.LiveAnnouncementResult;
import com.brasabex.androidv4.bean.LiveRoomAdvResult;
import com.brasabex.androidv4.bean.LiveVoteResult;
import com.brasabex.androidv4.bean.PkNumResult;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.bean.RedBagResult;
import com.brasabex.androidv4.bean.StartLiveResult;
import com.brasabex.androidv4.bean.event.AtEvent;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.bean.push.RedBagPush;
import com.brasabex.androidv4.bean.push.VotePush;
import com.brasabex.androidv4.receive.WkImClient;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.YunBaUtil;
import com.brasabex.androidv4.util.download.GiftZipUtil;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;
import io.vellenor.common.util.TimeUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

public class InfoFragmentPresenter extends InfoFragmentContract.Presenter implements HttpOnNextListener<EmptyResult> {
    /**
     * Handle for the one-second live timer; stopHeartbeat needs it to cancel the ticks.
     */
    private Subscription subscriptionHeartbeat;
    /**
     * Set only by startedVideo and read by the anchor-side methods, which dereference it without a
     * null check.
     */
    private StartLiveResult startLiveResult;
    /**
     * Set only by playerEnterRoom; sendHeart returns early while it is null.
     */
    private EnterRoomResult enterRoomResult;
    private static final int HEARTBEAT_INTERVAL = 1;
    /**
     * Only the first heart after the presenter is created carries the sender's profile and the
     * system tip text. Later hearts carry only im_code and live_id.
     */
    private boolean isFirstSendHeart = true;
    /**
     * Seconds counted by the timer. The timer increments it before formatting, so the first tick
     * shows one second, and stopHeartbeat does not reset it.
     */
    private int liveTimeSec = 0;

    /**
     * The anchor's id wins over the viewer's. If neither result is stored the method returns 0.
     */
    public int getLiveId(){
        if (startLiveResult != null){
            return startLiveResult.live_id;
        }
        if (enterRoomResult != null){
            return enterRoomResult.live_id;
        }
        return 0;
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        // The timer is stopped before the EventBus subscription is dropped, so stopping the room
        // ends both the clock and event delivery.
        stopHeartbeat();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void playerEnterRoom(EnterRoomResult result) {
        this.enterRoomResult = result;
    }

    @Override
    public void sendHeart(RxAppCompatActivity mContext) {
        // A viewer who has not entered a room has no live_id or stream to send to, so nothing is
        // sent.
        if (enterRoomResult == null) return;
        ImBean imBeanHeart = new ImBean();
        imBeanHeart.im_code = 1005;
        imBeanHeart.live_id = enterRoomResult.live_id;
        // The flag is cleared at once, so the profile fields are filled at most once for the life
        // of this presenter.
        if (isFirstSendHeart){
            isFirstSendHeart = false;
            imBeanHeart.isSys = true;
            imBeanHeart.pic_head_low = SpUtil.getStringValue("HEAD_LOW_URL", "");
            imBeanHeart.nickname = SpUtil.getStringValue("LOGIN_NICK_NAME", "");
            imBeanHeart.account = SpUtil.getStringValue("ACCOUNT", "");
            imBeanHeart.level = SpUtil.getIntValue("LOGIN_LEVEL", 0);
            // The heart is marked as coming from a guard only when the room's guard account equals
            // the logged-in ACCOUNT.
            if (enterRoomResult.guard_info != null && enterRoomResult.guard_info.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))){
                imBeanHeart.is_guard = true;
            }
            imBeanHeart.msg = mContext.getString(R.string.send_heart_first_tip);
        }
        // When isFastSend(1500) reports true, the heart is only posted on the local EventBus,
        // where setChatMsg case 1005 picks it up. That case shows a heart only if account is set,
        // so only a first heart sent this way appears in the list. Otherwise the heart is
        // serialized to JSON and published to the room.
        if (FastClickUtil.isFastSend(1500)) {
            EventBus.getDefault().post(imBeanHeart);
        } else {
            Gson gson = new Gson();
            // With IM_APP_TYPE true, which is the default here, the same JSON goes to both
            // WkImClient on the stream id and TUIManager on the room's GroupId. With it false, it
            // goes through YunBaUtil on the stream id.
            if (SpUtil.getBooleanValue("IM_APP_TYPE", true)) {
                WkImClient.sendRoomMsg(enterRoomResult.live_stream_id, gson.toJson(imBeanHeart),null );
                TUIManager.INSTANCE.sendGroupTextMessage(gson.toJson(imBeanHeart), enterRoomResult.GroupId);
            } else {
                YunBaUtil.publish(App.getAppContext(), enterRoomResult.live_stream_id, gson.toJson(imBeanHeart));
            }

        }
    }

    @Override
    public void startHeartbeat(RxAppCompatActivity mContext) {
        // Observable.interval emits once per second until unsubscribed. Each tick advances
        // liveTimeSec and pushes the formatted elapsed time to the view.
        subscriptionHeartbeat = Observable.interval(1, TimeUnit.SECONDS).subscribe(along -> {
            String time = TimeUtil.getLiveTimeLong(++liveTimeSec);
            mView.showTime(time);
            // Logs every tenth tick, for example at 10, 20 and 30 seconds, but only on the anchor
            // side where startLiveResult is set.
            if (liveTimeSec % 10 == 0 && startLiveResult != null) {
                LogUtils.d("主播心跳，当前线程：" + Thread.currentThread().getName());
            }
        });
    }

    /**
     * Anchor-only getter that returns 0 when no live has been started. Unlike getLiveId, it never
     * falls back to the viewer's room.
     */
    public int getStartLiveResultLiveId() {
        if (startLiveResult != null) return startLiveResult.live_id;
        return 0;
    }

    /**
     * Returns an empty string rather than null before the anchor's live starts.
     */
    public String getStartLiveResultStreamId() {
        if (startLiveResult != null) return startLiveResult.live_stream_id;
        return "";
    }

    @Override
    public void stopHeartbeat() {
        // Calling this before startHeartbeat is harmless, and unsubscribing twice is allowed by
        // rx.
        if (subscriptionHeartbeat != null) {
            subscriptionHeartbeat.unsubscribe();
        }
    }

    @Override
    public void pauseLive(RxAppCompatActivity mContext) {
        // Tells the server the anchor's stream is paused. It needs startedVideo to have run first,
        // because live_id and live_stream_id come from startLiveResult. The response is only
        // logged.
        PauseLiveApi api = new PauseLiveApi();
        api.setLive_id(startLiveResult.live_id);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_stream_id(startLiveResult.live_stream_id);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult o, String msg) {
                LogUtils.d("pauseLive " + o.getCode());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void resumeLive(RxAppCompatActivity mContext) {
        // Mirror of pauseLive for resuming the same stream. It has the same dependence on
        // startLiveResult and likewise only logs the result code.
        ResumeLiveApi api = new ResumeLiveApi();
        api.setLive_id(startLiveResult.live_id);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_stream_id(startLiveResult.live_stream_id);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult o, String msg) {
                LogUtils.d("resumeLive " + o.getCode());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void authorSendMsg(RxAppCompatActivity mContext, boolean sendWithBarrage, String msg, boolean isRefer, AtEvent referMsgEvent) {
        // The anchor sends into the room of its own started live, so stream and live ids come from
        // startLiveResult.
        sendMsgInner(mContext, sendWithBarrage, msg, startLiveResult.live_stream_id, startLiveResult.live_id, isRefer, referMsgEvent);
    }

    @Override
    public void setFollowState(RxAppCompatActivity mContext, int followState, String toAccount, String liveStreamId, int liveId, String nickName) {
        // followState is sent as follow_type, together with the live room ids, so the server can
        // tie the follow to the room it came from.
        FollowApi followApi = new FollowApi();
        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        followApi.setFollow_type(followState);
        followApi.setLive_stream_id(liveStreamId);
        followApi.setLive_id(liveId);
        followApi.setTo_account(toAccount);
        new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult o, String msg) {
                // A non-zero follow_state in the reply is treated as a follow. It is logged to
                // Facebook as "account(nickname)" pairs, for example "u1(Ann)" following
                // "u2(Bob)".
                if (o != null && o.getFollow_state() != 0) {
                    FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "")+"("+
                            SpUtil.getStringValue("LOGIN_NICK_NAME", "")+")",
                            toAccount+"("+nickName+")", App.getAppContext());
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mContext).doHttpDeal(followApi);
    }

    @Override
    public void playerSendMsg(RxAppCompatActivity mContext, boolean sendWithBarrage, String msg, boolean isRefer, AtEvent referMsgEvent) {
        // The viewer sends into the entered room, so the ids come from enterRoomResult.
        sendMsgInner(mContext, sendWithBarrage, msg, enterRoomResult.live_stream_id, enterRoomResult.live_id, isRefer, referMsgEvent);
    }

    private void sendMsgInner(RxAppCompatActivity mContext, boolean sendWithBarrage, String msg, String live_stream_id, int liveId, boolean isRefer, AtEvent referMsgEvent) {
        RoomSendMsgApi api = new RoomSendMsgApi();
        api.setLive_stream_id(live_stream_id);
        api.setLive_id(liveId);
        // referMsgEvent is read only when isRefer is true, so it may be null for plain messages.
        if (isRefer)
            api.setReferToAccount(referMsgEvent.getAccount());
        // The text is escaped before it is set on the api, so the server always receives the
        // escaped form.
        msg = escapeExprSpecialWord(msg);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIs_barrage(sendWithBarrage);
        api.setMsg(msg);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult data, String msg) {
            if (data == null) return;
                // Any message text in the reply is shown as a toast, whether or not the request
                // succeeded.
                if (!Util.isNullOrEmpty(data.getMsg())) {
                    ToastUtil.show(data.getMsg());
                }
                if (data.getCode() == 0) {
                    // On success the server returns the message already formatted in im_msg. The
                    // client relays that string to the room itself instead of building its own
                    // ImBean.
                    if (!Util.isNullOrEmpty(data.getIm_msg())) {
                        if (SpUtil.getBooleanValue("IM_APP_TYPE", false)) {
                            WkImClient.sendRoomMsg(live_stream_id, data.getIm_msg(),null );
                            // The anchor has no enterRoomResult; its group is the started live's.
                            TUIManager.INSTANCE.sendGroupTextMessage(data.getIm_msg(), enterRoomResult != null ? enterRoomResult.GroupId : startLiveResult.GroupId);
                        } else {
                            YunBaUtil.publish(mContext.getApplicationContext(), live_stream_id,
                                    data.getIm_msg());
                        }
                    }
                    // Barrage messages cost diamonds, so the cached balance is replaced with the
                    // value the server reports.
                    if (sendWithBarrage) {
                        SpUtil.setIntValue("MY_DIAMONDS", data.getMy_diamonds());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mContext).doHttpDeal(api);
    }

    //对消息中的特殊字符进行转义
    public static String escapeExprSpecialWord(String keyword) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return keyword;
        }
        // The backslash comes first on purpose. If it were escaped later, the backslashes added
        // before the other characters would be doubled. Example: "1+1" becomes "1\+1", and "a\b"
        // becomes "a\\b".
        String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        for (String key : fbsArr) {
            // replace swaps every occurrence of the character, not just the first.
            if (keyword.contains(key)) {
                keyword = keyword.replace(key, "\\" + key);
            }
        }
        return keyword;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startedVideo(StartLiveResult startLiveResult) {
        LogUtils.d("EventBus: ", "startedVideo(StartLiveResult result)");
        // The anchor's live start triggers the full gift download. It casts the current activity
        // to RxAppCompatActivity, so that activity must be one.
        checkDownloadImage((RxAppCompatActivity) App.getAppContext().getCurrentActivity(), startLiveResult.live_id);
        // Storing the result here is what enables pauseLive, resumeLive, authorSendMsg and the
        // timer log for the anchor.
        this.startLiveResult = startLiveResult;
        ImBean imBean = new ImBean();
        imBean.titleIcon = R.drawable.icon_live_reminder;
        imBean.msg = startLiveResult.reminder;
        imBean.im_code = 1004;
        imBean.isSys = true;
        // The server's reminder text is shown as a system message with the reminder icon.
        mView.showMsgList(imBean);
        mView.showAnchorTotalTicket(startLiveResult.total_ticket);
        // The SCA gold display starts from the anchor's total, with the user amount 0, no account
        // and type 1. Cases 10084 and 1008 later refresh it with live values.
        mView.showScagoldInfo(startLiveResult.sca_gold_anchor, 0, "", 1);
    }
    //拉取所有礼物
    @Override
    public void checkDownloadImage(RxAppCompatActivity context, int live_id) {
        // live_id is not passed on; all gifts are fetched regardless of the room.
        GiftZipUtil.downloadAllGift(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setChatMsg(ImBean imBean) {
        // Hearts (1005) never change the audience count. A negative audience_num also leaves the
        // count unchanged.
        if (imBean.audience_num >= 0 && imBean.im_code!= 1005) {
            mView.showAudienceCount(imBean.audience_num);
        }
        LogUtils.d("EventBus: ", "infoFragmentPresenter setChatMsg(ImBean imBean):" + imBean.im_code);
        switch (imBean.im_code) {
            case 1002: //进入房间弹幕
                imBean.isSys = true;
                // The normal entry animation plays only when effect is 0. The user list and chat
                // entry are updated for every entry.
                if(imBean.effect == 0) mView.showEnterRoomNormalAnim(imBean);
                mView.showUserList(imBean.people_list);
                mView.showMsgList(imBean);
                break;

            case 1003:
                Log.d("LivePlay", "IMCode: " + imBean.im_code + "\taccount: " + imBean.account);
                break;

            case 1021:
                Log.d("LivePlay", "IMCode: " + imBean.im_code + "\taccount: " + imBean.account);
                // The message is shown, and the room exited, only when the message names the
                // logged-in account. Other users' 1021 messages are only logged.
                if (imBean.account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                    mView.showMsgList(imBean);
                    mView.beenExit();
                }
                break;

            case 1004:
            case 1006:
                mView.showMsgList(imBean);
                break;

            case 1005:
                if (!Util.isNullOrEmpty(imBean.account)) {
                    imBean.msg = App.getAppContext().getString(R.string.send_heart_first_tip);
                    imBean.isSys = true;
                    mView.showMsgList(imBean);
                }
                break;

            case 1022:
                 // Shown only to the account it names.
                 if(imBean.account.equals(SpUtil.getStringValue("ACCOUNT", ""))){
                     mView.showMsgList(imBean);
                     LogUtils.d("infoFragmentP");
                 }
                break;

            case 1014:
                mView.showMsgList(imBean);
                break;

            case 1400:   //直播资料实时更新通知
                mView.setTitleAndNotice(imBean.live_title, imBean.msg, imBean.link_url);
                break;

            case 1015:
                mView.showMsgList(imBean);
                break;

            case 1016:
                // 当前用户的禁言状态
                if (SpUtil.getStringValue("ACCOUNT", "").equals(imBean.account)) {
                    // Stored in the shared C.LiveRoom.forbid, where other code can read it.
                    // Messages about other accounts are ignored.
                    C.LiveRoom.forbid = imBean.forbid;
                }
                break;

            case 1017:
                mView.showMsgList(imBean);
                break;

            case 1024:
                mView.showMsgList(imBean);
                break;
            case 7000://守护升级
                // The view is updated first with the original bean. The bean is then rewritten
                // into a system guard notice, with the nickname formatted in and account blanked,
                // and shown in the list.
                mView.updateGuard(imBean);
                if (!Util.isNullOrEmpty(imBean.account)) {
                    imBean.msg = String.format(App.getAppContext().getResources().getString(R.string.guard_update_msg),
                            imBean.nickname);
                    imBean.account = "";
                    imBean.isSys = true;
                    imBean.is_guard = true;
                    mView.showMsgList(imBean);
                }
                break;
            case 10066:
                mView.showMsgList(imBean);
                break;
            case 10081:
                imBean.isSys = true;
                // The bean is shown half a second later on App.mHandler. isSys is set before
                // posting, so the delayed display sees it.
                App.mHandler.postDelayed(() -> {
                    mView.showMsgList(imBean);
                }, 500);
                break;

            case 10084:
                imBean.isSys = true;
                mView.showMsgList(imBean);
                mView.showAnchorTotalTicket(imBean.anchor_tickets);
                // The reward totals from the push replace the anchor's ticket count and SCA gold
                // display.
                mView.showScagoldInfo(imBean.anchorAll, imBean.userConvNum, imBean.account, imBean.type);
                break;
            case 1008:
                // Same totals update as 10084, plus the lottery view, which is called before isSys
                // is set.
                mView.showLottery(imBean);
                imBean.isSys = true;
                mView.showMsgList(imBean);
                mView.showAnchorTotalTicket(imBean.anchor_tickets);
                mView.showScagoldInfo(imBean.anchorAll, imBean.userConvNum, imBean.account, imBean.type);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RedBagPush(RedBagPush imBean) {
        LogUtils.d("---RedBagPush："+imBean.getIm_code());
        // Red packet pushes go straight to the view with no filtering by room or account.
        mView.showRedBag(imBean);
    }

    @Override
    public void getPocketInfor(RxAppCompatActivity mContext) {
        PocketInforApi api = new PocketInforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        new HttpManager(new HttpOnNextListener<PocketInforResult>() {
            @Override
            public void onNext(PocketInforResult data, String msg) {
                // Only a successful reply refreshes the cached diamond and SCA balances.
                if (data == null || data.getCode() != 0) return;
                SpUtil.setIntValue("MY_DIAMONDS", data.getTotal_diamond());//钻石
                SpUtil.setIntValue("MY_SCA", data.getUser_sca_wallet());//SCA
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void setAnnouncement(RxAppCompatActivity mContext, int live_id, String announcement, String live_title, String live_cover, String programSlogan, String linkUrl) {
        LiveAnnouncementApi liveAnnouncementApi = new LiveAnnouncementApi();
        liveAnnouncementApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        liveAnnouncementApi.setLive_id(live_id);
        liveAnnouncementApi.setLive_title(live_title);
        liveAnnouncementApi.setLive_cover(live_cover);
        liveAnnouncementApi.setAnnouncement(announcement);
        liveAnnouncementApi.setProgram_slogan(programSlogan);
        liveAnnouncementApi.setLink_url(linkUrl);
        new HttpManager(new HttpOnNextListener<LiveAnnouncementResult>() {
            @Override
            public void onNext(LiveAnnouncementResult data, String msg) {
                // On success only the title and cover are pushed back to the view. The
                // announcement, slogan and link are not echoed here.
                if (data != null && data.getCode() == 0) {
                    mView.setLiveInfo(live_title, live_cover);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(liveAnnouncementApi);
    }

    @Override
    public void getRoomAdv(RxAppCompatActivity mContext) {
        LiveRoomAdvApi api = new LiveRoomAdvApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        new HttpManager(new HttpOnNextListener<LiveRoomAdvResult>() {
            @Override
            public void onNext(LiveRoomAdvResult data, String msg) {
                // Failures and non-zero codes leave the view as it was, and onError is silent.
                if (data != null && data.getCode() == 0) {
                    mView.setliveAdv(data);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    /**
     * 领取观看广告奖励
     */
    @Override
    public void checkLiveRoomAdv(RxAppCompatActivity mContext, int liveId, int taskId) {
        CheckLiveRoomAdvApi api = new CheckLiveRoomAdvApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(liveId);
        api.setTask_id(taskId);
        new HttpManager(new HttpOnNextListener<CheckLiveRoomRewardResult>() {
            @Override
            public void onNext(CheckLiveRoomRewardResult data, String msg) {
                // The reward result reaches the view only on code 0.
                if (data != null && data.getCode() == 0) {
                    mView.checkLiveRoomAdv(data);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void joinVote(RxAppCompatActivity mContext, int liveId) {
        LiveVoteJoinApi api = new LiveVoteJoinApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(liveId);
        new HttpManager(new HttpOnNextListener<LiveVoteResult>() {
            @Override
            public void onNext(LiveVoteResult data, String msg) {
                // The reply is copied field by field into a VotePush, so the view handles joined
                // votes in the same form as vote pushes.
                if (data != null && data.getCode() == 0) {
                    VotePush vp = new VotePush();
                    vp.setDiff(data.getDiff());
                    vp.setGuessing_id(data.getGuessing_id());
                    vp.setGuessing_state(data.getGuessing_state());
                    vp.setOne_num(data.getOne_num());
                    vp.setTwo_num(data.getTwo_num());
                    vp.setOption_one(data.getOption_one());
                    vp.setOption_two(data.getOption_two());
                    vp.setPrice(data.getPrice());
                    vp.setRight_option(data.getRight_option());
                    vp.setTitle(data.getTitle());
                    mView.setVote(vp);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void endVote(RxAppCompatActivity mContext, int liveId) {
        VoteEndApi api = new VoteEndApi();
        // Only live_id is sent, and both the reply and any error are ignored.
        api.setLive_id(liveId);
        new HttpManager(new HttpOnNextListener<LiveVoteResult>() {
            @Override
            public void onNext(LiveVoteResult data, String msg) {

            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void lootRedPacket(RxAppCompatActivity mContext, int liveId, long redPacketId, int packetCount) {
        LiveRedPacketApi api = new LiveRedPacketApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(liveId);
        api.setRedPacketId(redPacketId);
        api.setPacketCount(packetCount);
        new HttpManager(new HttpOnNextListener<RedBagResult>() {
            @Override
            public void onNext(RedBagResult data, String msg) {
                // Only code 0 reaches the view. Other codes and errors are dropped without
                // feedback.
                if (data.getCode() == 0) {
                    mView.lootRedPacket(data);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void loadPkCount(RxAppCompatActivity mContext) {
        // No parameters are set. The count reaches the view only on code 0.
        LivePKCountApi api = new LivePKCountApi();
        new HttpManager(new HttpOnNextListener<PkNumResult>() {
            @Override
            public void onNext(PkNumResult data, String msg) {
                if (data.getCode() == 0) {
                    mView.loadPkCount(data);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, mContext).doHttpDeal(api);
    }

    @Override
    public void onNext(EmptyResult data, String msg) {

    }

    @Override
    public void onError(ApiException e) {
    }
}
