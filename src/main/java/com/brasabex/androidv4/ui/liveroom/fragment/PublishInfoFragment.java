/*
 * Drives the overlay on top of a live stream, shared by the anchor's broadcast screen and a
 * viewer's playback screen. It shows the title bar, chat list, notice, red packets, guessing
 * votes, PK battle state, mini games, main goods and a rotating activity pager. initViews reads
 * the arguments, picks a layout, registers with EventBus and the presenter, and builds the
 * red-packet Handler. After that, data arrives through EventBus subscribers (room entry, live
 * start, PK IM, votes) and through the presenter's View callbacks. Those paths share fields such
 * as is_pk, mEnterRoomResult, mRedBagPush and anchorLiveID, plus the PkInstants singleton.
 * onDestroyView resets PkInstants, unregisters both buses and clears pending Handler work.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.HostApi;
import com.brasabex.androidv4.bean.CheckLiveRoomRewardResult;
import com.brasabex.androidv4.bean.EnterPkInfoBean;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GuardBean;
import com.brasabex.androidv4.bean.GuardUserInfoEvent;
import com.brasabex.androidv4.bean.HostResult;
import com.brasabex.androidv4.bean.LiveAcitionBean;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveRoomAdvResult;
import com.brasabex.androidv4.bean.LiveVoteResult;
import com.brasabex.androidv4.bean.PkNumResult;
import com.brasabex.androidv4.bean.RedBagResult;
import com.brasabex.androidv4.bean.SendGiftEvent;
import com.brasabex.androidv4.bean.ShowGiftInfoEntity;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.BlackRemoveMsgEvent;
import com.brasabex.androidv4.bean.event.CleanLiveRoomEvent;
import com.brasabex.androidv4.bean.event.EnterRoomEvent;
import com.brasabex.androidv4.bean.event.GiftDialogShowEvent;
import com.brasabex.androidv4.bean.event.HaveGameMacEvent;
import com.brasabex.androidv4.bean.event.InitiateEvent;
import com.brasabex.androidv4.bean.event.LinkCloseButtonEvent;
import com.brasabex.androidv4.bean.event.LiveAdvDismissEvent;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.LiveHeadEvent;
import com.brasabex.androidv4.bean.event.LiveMainCommodityUpdateEvent;
import com.brasabex.androidv4.bean.event.LiveOnBackgroundEvent;
import com.brasabex.androidv4.bean.event.LiveOnForegroundEvent;
import com.brasabex.androidv4.bean.event.LiveRoomInternetEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSwitchEvent;
import com.brasabex.androidv4.bean.event.LiveSettingShowEvent;
import com.brasabex.androidv4.bean.event.LiveStartPkEvent;
import com.brasabex.androidv4.bean.event.LiveUpdatePkAwardEvent;
import com.brasabex.androidv4.bean.event.LiveVoteOpenEvent;
import com.brasabex.androidv4.bean.event.PkConfirmEvent;
import com.brasabex.androidv4.bean.event.PkFinishEvent;
import com.brasabex.androidv4.bean.event.PkInviteEvent;
import com.brasabex.androidv4.bean.event.PkNotConfirmEvent;
import com.brasabex.androidv4.bean.event.PkOpponentNotConfirmEvent;
import com.brasabex.androidv4.bean.event.PkSurrenderEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.event.RoomSendMsgEvent;
import com.brasabex.androidv4.bean.event.SelectGiftEvent;
import com.brasabex.androidv4.bean.event.ShowLiveStoreEvent;
import com.brasabex.androidv4.bean.event.ShowSwitchGameEvent;
import com.brasabex.androidv4.bean.event.StartLiveActionEvent;
import com.brasabex.androidv4.bean.event.UiVisibilityEvent;
import com.brasabex.androidv4.bean.event.UserPokeAnchorEvent;
import com.brasabex.androidv4.bean.event.VideoFirstEvent;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.bean.push.RedBagPush;
import com.brasabex.androidv4.bean.push.VotePush;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentPublishVideoInfoBinding;
import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.liveroom.activity.WaitConfirmActivity;
import com.brasabex.androidv4.ui.liveroom.presenter.InfoFragmentContract;
import com.brasabex.androidv4.ui.liveroom.presenter.InfoFragmentPresenter;
import com.brasabex.androidv4.ui.voiceroom.ui.RoomUserInfoDialogFragment;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.LiveViewSlideUtil;
import com.brasabex.androidv4.util.PkInstants;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.AutoVerticalScrollTextViewUtil;
import com.brasabex.androidv4.widget.LiveMsgManager;
import com.brasabex.androidv4.widget.LiveMsgOperateListener;
import com.brasabex.androidv4.widget.LiveTitleManager;
import com.brasabex.androidv4.widget.LiveTitleOperateListener;
import com.brasabex.androidv4.widget.dialog.GuardDialogFragment;
import com.brasabex.androidv4.widget.dialog.InvitePkTipDialog;
import com.brasabex.androidv4.widget.dialog.LiveAdvDialogFragment;
import com.brasabex.androidv4.widget.dialog.LiveAdvRewardDialogFragment;
import com.brasabex.androidv4.widget.dialog.LiveRoomSwitchGameDialog;
import com.brasabex.androidv4.widget.dialog.LiveSettingDialogFragment;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.RoomRankDialogFragment;
import com.brasabex.androidv4.widget.popwindow.LiveAdvPopWindow;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;
import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.api.JoinGameApi;
import vellenor.lib.game.api.SwitchGameApi;
import vellenor.lib.game.bean.JoinGameRespond;
import vellenor.lib.game.bean.SwitchGameRespond;
import vellenor.lib.game.event.GameStartEvent;
import vellenor.lib.game.event.GoPayListActivityEvent;
import vellenor.lib.game.manager.memory.GameMemory;
import vellenor.lib.game.observer.GameObserver;
import vellenor.lib.game.presenter.IGame;
import vellenor.lib.game.utils.GameUtil;
import vellenor.lib.game.view.car.CarLayout;
import vellenor.lib.game.view.game_2.DFJLayout;
import vellenor.lib.game.view.game_2.ZWWLayout;
import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

/**
 * 功能说明：直播间信息层（主播端与观众端共用）
 * 功能详情：包括title 公告 底部消息列表 红包 PK 竞猜 游戏 商品等
 * **/
public class PublishInfoFragment extends MyAbsBasePFragment<InfoFragmentPresenter> implements InfoFragmentContract.View {
    /**
     * Bundle keys shared by newInstance, which writes them, and initViews, which reads them back;
     * renaming one side silently yields default values.
     */
    private static final String Ext_LiveType = "Ext_LiveType";
    private static final String Ext_SHOW_SLOGAN = "Ext_SHOW_SLOGAN";
    private static final String Ext_Author = "Ext_Author";

    private static final String Ext_LIVETITLE = "Ext_LIVETITLE";

    private static final String BACKGROUND_URL = "BACKGROUND_URL";
    private static final String Ext_AVATER = "Ext_AVATER";
    private static final String Ext_LiveItemBean = "Ext_LiveItemBean";
    /**
     * Timer and task that rotate the activity pager every 5000 ms; setHost creates them only when
     * at least one active activity exists.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * One animation handle shared by the small red-packet icon and the big red-packet panel;
     * whichever of showHongbaoSmall or showBigHongbao ran last owns it, and the countdown Handler
     * and resetRedBagDatas start or stop that same object.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Recomputed for every chat message in handleRoomMsg, so it only describes the most recent
     * message, not the user in general.
     */
    private boolean isMe;
    /**
     * These three flags remember whether the notice, goods and gift-task panels were showing when
     * a PK began; pkStateChange hides the panels during PK and restores them from these flags
     * afterwards.
     */
    private boolean isShowNotice;
    private boolean isShowShopp;
    private boolean isShowGift;
    /**
     * Index of the next pager page the rotation timer will show; a manual swipe also writes it
     * through the page-change listener, so rotation continues from the page the user chose.
     */
    int host_pager_position = 0;
    List<LiveAcitionBean> liveAcitionBeanList = new ArrayList<>();
    private ShowGiftInfoEntity giftTaskEntity;
    private boolean is_author;
    /**
     * Remaining PK attempts, set only through setLiveNum; a value of 0 makes pkClick show a toast
     * instead of starting a PK.
     */
    private int pkCount = 0;
    /**
     * Handler and runnable for the one-second guessing countdown in voteTime; startVoteIm and
     * onDestroyView clear them.
     */
    private Handler voteHandler;
    private Runnable voteRunnable;
    private LiveMsgManager mMsgManager;
    private LiveAdvPopWindow liveAdvPopWindow;
    /**
     * Main-thread Handler created in initViews; it carries the red-packet state machine messages
     * and the 15 s ad-popup dismissal, and onDestroyView clears all of them at once.
     */
    private Handler mHandler;
    private AutoVerticalScrollTextViewUtil autoUtil;
    /**
     * Lines of the form "nickname:tickets" fed to the vertical scroller; playerEnterRoom and
     * refreshGiftTag both clear it before refilling it.
     */
    private ArrayList<CharSequence> noticeStrs = new ArrayList<>();
    private LiveItemBean liveItemBean;
    private LiveVoteShowDialogFragment liveVoteShowDialogFragment;
    private VotePush mVotePush;
    private boolean isLandSpace = true;
    private EnterRoomResult mEnterRoomResult;
    /**
     * Reused by getTimeString on every tick of the vote countdown, so the builder is not rebuilt
     * each second.
     */
    private StringBuilder timeSb;
    private int live_Type;
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Stays true until the first video frame arrives in horizontal mode; until then verticalLayout
     * keeps the switch button in whatever state it already had.
     */
    private boolean isFirst = true;
    private boolean animateRunning = false;
    private List<EnterRoomResult.RoomPeopleItem> mUserData = new ArrayList<>();
    /**
     * Live id of the room, set by playerEnterRoom on the viewer side and by publishStart on the
     * anchor side; vote ending and anchor red-packet looting send it.
     */
    private int anchorLiveID;
    private String anchorLiveStreamId;
    private String anchorAccount;
    private boolean isManager;
    private int msg_unread = 0;
    private String userAccount;
    private FragmentPublishVideoInfoBinding binding;
    private int storeId;
    private boolean isStore;
    /**
     * Whether PK is available in this room; publishStart and the PK IM set it, and pkClick and
     * InitiateEvent do nothing while it is false.
     */
    private boolean is_open;
    private String avater;
    private String live_title;
    private int cancel_color;
    /**
     * Id of the last PK seen in an IM; when a cancel IM arrives, it is matched against this id if
     * the live id does not match.
     */
    private int pk_id;
    /**
     * True from linkPk until the PK-finish IM is handled; while true, the notice, goods, gift task
     * and red-packet icon stay hidden.
     */
    private boolean is_pk;
    private boolean isInit;
    private LiveRoomAdvResult roomAdvResult;
    /**
     * Stays null until showGuard or publishStart finds both a VIP account and an avatar; vipGo
     * ignores taps while it is empty.
     */
    private String vipAccount = null;
    /**
     * actives and fragments are filled together in setHost, so fragments.get(i) is the page for
     * actives.get(i); the rotation timer depends on that pairing.
     */
    List<HostResult.Host> actives = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Used as an elapsed-time counter that starts at epoch 0 and gains 1000 ms per tick, so
     * formatting it as mm:ss gives the wait time.
     */
    private Date waitTime;
    private boolean is_game_switch;
    /**
     * Last slide direction from LiveRoomSlideEvent; the shown code only writes it to the log in
     * isShowGame.
     */
    private int isTopOrBottom;
    /**
     * Timer behind the PK wait clock; stopPkTimer cancels and purges it before a new wait starts.
     */
    private Timer pkTimer;
    private TimerTask pkTimerTask;
    MyFragmentPagerAdapter hostAdapter;
    PkDialogFragment pkDialogFragment;

    PkStartDialogFragment pkStartDialogFragment;
    private String backgroundUrl;
    private AudienceDialogFragment dialogFragment;
    private LiveSettingDialogFragment liveSettingDialogFragment;
    private LiveRoomSwitchGameDialog liveRoomSelectGameDialog;

    /**
     * Stores the LiveItemBean only for viewers, so on the anchor side liveItemBean stays null;
     * every read of liveItemBean below is guarded by !is_author or sits on a viewer-only path.
     */
    public static PublishInfoFragment newInstance(boolean is_author, LiveItemBean bean, int liveType, String liveTitle, String avater, String showTitle, String backgroundUrl) {
        PublishInfoFragment fragment = new PublishInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Ext_Author, is_author);
        bundle.putInt(Ext_LiveType, liveType);
        bundle.putString(Ext_LIVETITLE, liveTitle);
        bundle.putString(Ext_AVATER, avater);
        bundle.putString(Ext_SHOW_SLOGAN, showTitle);
        bundle.putString(BACKGROUND_URL, backgroundUrl);
        if (!is_author) {
            bundle.putParcelable(Ext_LiveItemBean, bean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_video_info;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Hooks up the game-panel slide gesture and a fling listener: state 0 shows the activity pager
     * only when there are active activities and the message list is in its narrow, right-margined
     * mode, and state 1 hides it. initViews calls this, and so does every game switch after the
     * game views change.
     */
    private void cleanInfoView() {
        LiveViewSlideUtil.gameFlip(getActivity().getApplicationContext(), binding.rootView, binding.layoutGameSlide, binding.gameView, binding.slidView, null, binding.gameViewFill);
        LiveViewSlideUtil.setFlingListener(state -> {
            switch (state) {
                case 0:
                    if (actives.size() <= 0) return;
                    if (mMsgManager.getMListWidthFlag()) {
                        binding.llHost.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    binding.llHost.setVisibility(View.GONE);
                    break;
            }
        });
    }

    /**
     * Pushes slidView down by the given pixel height through its top margin; it returns early if
     * the view is not bound.
     */
    public void cutoutMargin(int heitht) {
        if (binding.slidView == null) return;
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) binding.slidView.getLayoutParams();
        param.topMargin = heitht;
        binding.slidView.setLayoutParams(param);
    }

    /**
     * The binding must be created first because every later step uses it, and initTitleManager
     * must run before startLive or setLiveName because both call mTitleManager.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentPublishVideoInfoBinding.bind(view);
        bindClick();
        // The screen size is captured once here; the layout methods compare height with width to
        // pick the longer side, so a rotation after this point does not update them.
        WindowManager wm = getActivity().getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        binding.layout2No.tvVoteMsg.setScrollMode(2);
        is_author = getArguments().getBoolean(Ext_Author);
        live_Type = getArguments().getInt(Ext_LiveType);
        show_title = getArguments().getString(Ext_SHOW_SLOGAN);
        backgroundUrl = getArguments().getString(BACKGROUND_URL);
        cancel_color = getResources().getColor(R.color.cancel_pk);
        userAccount = Util.getAccount();

        initTitleManager();
        // Only the anchor receives the title and avatar arguments; the settings dialog in notice()
        // later reads them back.
        if (is_author) {
            live_title = getArguments().getString(Ext_LIVETITLE);
            avater = getArguments().getString(Ext_AVATER);
        }

        // An anchor with live type 12 follows C.isHorizontal like a viewer does, while other
        // anchor types go through initLayout, which follows C.isLandSpace.
        if (is_author) {
            if (live_Type == 12) {
                if (C.isHorizontal) {
                    initLayout();
                } else {
                    verticalLayout();
                }
            } else {
                initLayout();
            }

            // For the anchor, the title bar is filled from the local login data and the heartbeat
            // is started immediately, without waiting for a server room result.
            startLive();
            mTitleManager.setLiveName(SpUtil.getStringValue("LOGIN_NICK_NAME", ""));
        } else {
            // Viewers must pass a LiveItemBean; a null one would throw on the is_horizontal call
            // below.
            liveItemBean = getArguments().getParcelable(Ext_LiveItemBean);
            if (liveItemBean.is_horizontal()) {
                binding.ivSwitchButton.setVisibility(View.VISIBLE);
            } else {
                binding.ivSwitchButton.setVisibility(View.GONE);
            }

            mTitleManager.setLiveName(liveItemBean.getNickname());
            if (C.isHorizontal) {
                initLayout();
            } else {
                verticalLayout();
            }
        }
        cleanInfoView();
        // From here on the @Subscribe methods can fire, and onDestroyView is the matching
        // unregister.
        EventBus.getDefault().register(this);
        mPresenter.register();
        mPresenter.getPocketInfor((RxAppCompatActivity) getActivity());
        // handleRoomMsg forwards into mMsgManager, so chat messages can only be shown once this
        // has run.
        initMsgListView();

        // A three-stage red-packet state machine. REDBAG sets up a packet and starts
        // COUNTDOWNTIME, which ticks once a second until mCountdownTime reaches 0. It then
        // switches to COUNTDOWNTIME_TIPS, which ticks lootTime down to 0 and resets the packet.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case HANDLER_CODE_REDBAG:

                        // Messages that arrive while there is no push, or the push has no packets,
                        // are ignored; this makes stale delayed messages harmless.
                        if (mRedBagPush != null && mRedBagPush.redPacket != null && !mRedBagPush.redPacket.isEmpty()) {

                            // showRedBag always puts the packet id in obj as a boxed long and the
                            // packet index in arg1; packets after the first carry index 0.
                            redbagId = (long) msg.obj;
                            indexRedbag = msg.arg1;

                            // When the user joined mid-schedule and this message is for the packet
                            // current at entry, the countdown is derived from end time minus entry
                            // time. For packet index 1 the loot window is also subtracted.
                            // Example: end minus entry is 100 s and lootTime is 10, so index 1
                            // counts 90 s and other indexes count 100 s. Otherwise the server's
                            // countdownTime is used.
                            if (mRedBagPush.enterTime != 0 && enterCount == indexRedbag) {
                                if (indexRedbag == 1) {
                                    mCountdownTime = (int) (TimeUtil.getFormatTimeForDate(mRedBagPush.redPacket.get(0).endTime)
                                            - TimeUtil.getFormatTimeForDate(mRedBagPush.enterTime) - mRedBagPush.lootTime);
                                } else {
                                    mCountdownTime = (int) (TimeUtil.getFormatTimeForDate(mRedBagPush.redPacket.get(0).endTime)
                                            - TimeUtil.getFormatTimeForDate(mRedBagPush.enterTime));
                                }
                            } else {
                                mCountdownTime = mRedBagPush.countdownTime;
                            }
                            lootTime = mRedBagPush.lootTime;

                            // The grab button stays disabled for the whole countdown and is only
                            // enabled in the loot stage.
                            binding.layoutRedbagInfo.tvGetHongbao.setEnabled(false);
                            binding.layoutRedbagInfo.tvGetHongbao.setTextColor(Color.parseColor("#FAA628"));
                            showHongbaoSmall();

                            // The big panel is reset only when no loot result is cached, so a
                            // result the user already received stays visible.
                            if (mRedBagResult == null) {
                                resetBigRedBagDatas();
                            }
                            // Starts ticking at once; each COUNTDOWNTIME tick re-sends itself with
                            // a 1000 ms delay.
                            mHandler.sendEmptyMessage(HANDLER_CODE_REDBAG_COUNTDOWNTIME);
                        }
                        break;
                    case HANDLER_CODE_REDBAG_COUNTDOWNTIME:

                        binding.layoutRedbag.tvRedbagCountdowntime.setBackgroundResource(R.drawable.rect_live_countdown_bg_nor);
                        binding.layoutRedbag.tvRedbagCountdowntime.setText(TimeUtil.getTimeForSec(mCountdownTime));

                        binding.layoutRedbagInfo.tvGetHongbao.setEnabled(false);
                        binding.layoutRedbagInfo.tvGetHongbao.setTextColor(Color.parseColor("#FAA628"));

                        // Stops the small icon's animation on every countdown tick, then re-reads
                        // the drawable from the small icon. The loot stage restarts it.
                        if (binding != null && animationDrawable != null) {
                            animationDrawable = (AnimationDrawable) binding.layoutRedbag.ivHongbaoSmall.getDrawable();
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                            }
                        }


                        // Example: with mCountdownTime 3, the ticks show 3, 2, 1 and 0, and on the
                        // tick that reads 0 the info panel opens and the loot stage starts with no
                        // delay.
                        if (mCountdownTime <= 0) {
                            loadHongbaoInfo();
                            mHandler.sendEmptyMessageDelayed(HANDLER_CODE_REDBAG_COUNTDOWNTIME_TIPS, 0);
                        } else {
                            mCountdownTime = mCountdownTime - 1;
                            mHandler.sendEmptyMessageDelayed(HANDLER_CODE_REDBAG_COUNTDOWNTIME, 1000);
                        }
                        break;
                    // Loot stage: the timer switches style, the grab button is enabled, and
                    // lootTime counts down once per second.
                    case HANDLER_CODE_REDBAG_COUNTDOWNTIME_TIPS:
                        binding.layoutRedbag.tvRedbagCountdowntime.setBackgroundResource(R.drawable.rect_live_countdown_bg_sel);
                        binding.layoutRedbag.tvRedbagCountdowntime.setTextColor(getResources().getColor(R.color.colorWhite));
                        binding.layoutRedbag.tvRedbagCountdowntime.setText(TimeUtil.getTimeForSec(lootTime));

                        binding.layoutRedbagInfo.tvGetHongbao.setEnabled(true);
                        binding.layoutRedbagInfo.tvGetHongbao.setTextColor(Color.parseColor("#EB3C06"));

                        // If there is no animation drawable, the handler returns without
                        // re-posting, so the loot countdown stops at its current value.
                        if (animationDrawable == null) {
                            return;
                        }
                        animationDrawable.start();

                        // When lootTime runs out, the small icon is hidden, the cached result is
                        // cleared and the animation stops, which ends this packet.
                        if (lootTime <= 0) {
                            if (mRedBagResult == null) {
                                resetBigRedBagDatas();
                            }
                            resetRedBagDatas();
                        } else {
                            lootTime = lootTime - 1;
                            mHandler.sendEmptyMessageDelayed(HANDLER_CODE_REDBAG_COUNTDOWNTIME_TIPS, 1000);
                        }
                        break;
                }
            }
        };

        // Requests the activity list asynchronously; setHost builds the pager only if the response
        // has entries.
        getHostData();
        // Voice rooms with a background URL load it; otherwise, and only when the "is_show_live"
        // preference is set, one of three backgrounds is picked at random. nextInt(8) gives 0 to
        // 7: values 0 to 2 pick one, 3 to 5 pick two, and 6 and 7 pick three, so the odds are 3/8,
        // 3/8 and 2/8.
        if (LiveItemBean.isVoiceLive(live_Type) && !TextUtils.isEmpty(backgroundUrl)) {
            GlideApp.with(App.getAppContext()).load(backgroundUrl).centerCrop().into(binding.ivBg);
        } else {
            if (SpUtil.getBooleanValue("is_show_live", false)) {
                Random rand = new Random();
                int num = rand.nextInt(8);
                if (num < 3) {
                    binding.ivBg.setImageResource(R.drawable.bg_live_room_one);
                } else if (num < 6) {
                    binding.ivBg.setImageResource(R.drawable.bg_live_room_two);
                } else {
                    binding.ivBg.setImageResource(R.drawable.bg_live_room_three);
                }
            }
        }

        binding.layoutRedbagInfo.ivHongbaoBigAnim.setOnClickListener(v -> {

        });

        // The anchor's head comes from preferences; a viewer's comes from the LiveItemBean, which
        // is always present on that path.
        ImageLoaderUtil.getInstance().setRoundImgView(binding.circleIcon, is_author ? SpUtil.getStringValue("HEAD_LOW_URL", "") : liveItemBean.getPic_head_low(), R.drawable.circle_icon_gray);

    }

    // 绑定点击事件
    private void bindClick() {
        // Every tap target in the overlay is wired here once; the handlers read fields such as
        // is_author and mEnterRoomResult at tap time, not at bind time.
        binding.pkWaitTitle.imageView2.setOnClickListener(v -> {

        });
        binding.llGiftTask.setOnClickListener(v -> showGiftDialog());
        binding.ivMainGoods.setOnClickListener(v -> changeMainGoodsLayoutStatus());
        binding.stvMainGoodsFewer.setOnClickListener(v -> changeMainGoodsLayoutStatus());
        binding.stvMainGoodsSee.setOnClickListener(v -> changeMainGoodsLayoutStatus());
        // Tapping the stream background hides the keyboard, sends a heart through the presenter
        // and closes any open big red-packet panel.
        binding.rootView.setOnClickListener(v -> sendHeadAction());
        binding.imageViewClose.setOnClickListener(v -> closeAction());
        binding.viewMsg.viewOnclick.setOnClickListener(v -> linkEndOnclick());
        binding.horizontalViewOnclick.setOnClickListener(v -> horizontalLinkEndOnclick());
        binding.commRoomAdv.ivShowLink.setOnClickListener(v -> adver());
        binding.layout2No.clTickets.setOnClickListener(v -> ticketsAction());
        binding.layout2No.cVoteBg.setOnClickListener(v -> show_vote());
        binding.ivSwitchButton.setOnClickListener(v -> switchButton());
        binding.vip.setOnClickListener(v -> vipGo());
        binding.stvLiveNotice.setOnClickListener(v -> stvLiveNotice());
        binding.btnReply.setOnClickListener(v -> replay());
        binding.pkWaitTitle.ivPkCancel.setOnClickListener(v -> cancelPk());
        binding.lotteryFrame.setOnClickListener(v -> lotteryClick());
        binding.commRoomAdv.ivAdv.setOnClickListener(v -> adv());
    }

    // 屏幕高度
    private int screenHeight;
    // 屏幕宽度
    private int screenWidth;

    /**
     * Builds the title-bar manager and routes its user-avatar and guard taps to the same dialogs
     * that chat taps open.
     */
    private void initTitleManager() {
        // LiveTitleManager 标题 title 管理类
        LiveTitleOperateListener listener = new LiveTitleOperateListener() {
            @Override
            public void onShowUserInfo(String account) {
                doOpenUserInfoDialog(account);
            }

            @Override
            public void onShowGuardDialog() {
                showGuardDialog();
            }
        };
        mTitleManager = new LiveTitleManager(binding.rootView, (RxAppCompatActivity) requireActivity(), listener);
    }


    /**
     * Hides the PK tip and retry button; setVisOrHide(true) posts it after 10 s, and
     * setVisOrHide(false) cancels it.
     */
    Runnable pkRunable = new Runnable() {
        @Override
        public void run() {
            if (binding.tvTip != null) {
                setVisOrHide(false);
            }
        }
    };

    // 底部消息
    private void initMsgListView() {
        // Chat-list taps open the same user dialog as the title bar, and list-width changes go to
        // changeListWidth, which also decides whether the activity pager shows.
        mMsgManager = new LiveMsgManager(binding.rootView, requireActivity(), new LiveMsgOperateListener() {
            @Override
            public void onOpenUserInfo(String account) {
                doOpenUserInfoDialog(account);
            }

            @Override
            public void onChangeListWidth(boolean isCutout) {
                changeListWidth(isCutout);
            }
        });


    }

    private LiveTitleManager mTitleManager;

    // 处理聊天室消息
    void handleRoomMsg(ImBean message) {
        // 根据消息是否主播发送的设置 authorSend 值
        if (TextUtils.equals(message.account, anchorAccount)) {
            // anchorAccount is an empty string until showTitleInfo runs, so messages that arrive
            // before that are never marked as coming from the anchor.
            message.isAnchor = true;
        } else {
            message.isAnchor = false;
        }


        // 判断是不是自己发的消息，同时同步更新自己身份的状态
        if (TextUtils.equals(message.account, userAccount)) {
            // Compares the sender with the logged-in account, so the isMe flag passed to the
            // message manager describes this message only.
            isMe = true;
        } else {
            isMe = false;
        }
        // An im_code 1017 message sent by the current user updates isManager from its
        // authorization flag, so later messages are handled with the new manager right.
        if (message.im_code == 1017 && isMe) {
            isManager = message.authorization;
        }
        mMsgManager.handleRoomMsg(message, is_author, isManager, isMe);
    }

    // 点击背景
    public void sendHeadAction() {
        // Also resets the big red-packet panel, so tapping the background is the way to dismiss a
        // red-packet result.
        Util.hideSoftInput(getActivity());
        mPresenter.sendHeart((RxAppCompatActivity) getActivity());
        resetBigRedBagDatas();
    }

    // 打开直播设置
    public void notice() {
        // Only the anchor can open the settings. The dialog is prefilled with the current
        // announcement, avatar and title, and live type 40 also gets the link and slogan. On OK,
        // the new slogan is stored locally and the update is sent with anchorLiveID, and the
        // presenter later reports back through setLiveInfo.
        if (is_author) {
            liveSettingDialogFragment = new LiveSettingDialogFragment();
            liveSettingDialogFragment.setNotice(announcement);
            liveSettingDialogFragment.setAvater(avater);
            liveSettingDialogFragment.setLive_title(live_title);
            liveSettingDialogFragment.setLive_type(live_Type);
            if (live_Type == 40) {
                liveSettingDialogFragment.setShow_link(show_link_url);
                liveSettingDialogFragment.setShow_title(show_title);
            }
            liveSettingDialogFragment.setOnOkClickListener((announcement, avater, live_title, show_title, show_link_url) -> {
                this.show_title = show_title;
                mPresenter.setAnnouncement((RxAppCompatActivity) getActivity(), anchorLiveID, announcement, avater, live_title, this.show_title, show_link_url);
            });
            liveSettingDialogFragment.show(getChildFragmentManager(), "liveSetting");
        }
    }

    // 切换横竖屏
    public void switchButton() {
        // Flips the global C.isLandSpace flag and broadcasts the new value; this method does not
        // change this fragment's own layout.
        if (C.isLandSpace) {
            C.isLandSpace = false;
            EventBus.getDefault().post(new LiveRoomSwitchEvent(false));
        } else {
            C.isLandSpace = true;
            EventBus.getDefault().post(new LiveRoomSwitchEvent(true));
        }
    }

    // 点击连麦关闭按钮(横竖屏主播连麦)
    public void linkEndOnclick() {
        // Posts 1 for the anchor and 0 for a viewer, so the receiver can tell who closed the link.
        EventBus.getDefault().post(new LinkCloseButtonEvent(is_author ? 1 : 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameStart(GameStartEvent gameStartEvent) {
        switchGame(gameStartEvent.getGame_type());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitePk(PkInviteEvent event) {
        // Stamps the current live id on the invitation before the tip dialog shows it.
        event.getBean().setLiveId(mPresenter.getLiveId());
        InvitePkTipDialog dialog = new InvitePkTipDialog();
        dialog.setBean(event.getBean());
        dialog.show(getChildFragmentManager(), "invite_tip");
    }

    // 点击VIP头像
    public void vipGo() {
        // Does nothing until a VIP account has been received; otherwise it opens that user's
        // profile through the router.
        if (!TextUtils.isEmpty(vipAccount)) {
            WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", vipAccount).build());
        }
    }

    @Override
    public void showScagoldInfo(int scaGoldAnchor, int scaGoldCount, String account, int type) {
        // Shows the dialog only for type 6 aimed at the current account, with a non-zero count and
        // without the "display_sca_no_longer" preference set; playerEnterRoom calls it with type 1
        // and a count of 0, so that call never shows anything.
        if (type == 6 && userAccount.equals(account) && !SpUtil.getBooleanValue("display_sca_no_longer", false) && scaGoldCount != 0) {
            LiveScaGoldDialogFragment scaGoldDialogFragment = new LiveScaGoldDialogFragment();
            scaGoldDialogFragment.setSca_gold_count(scaGoldCount);
            scaGoldDialogFragment.show(getChildFragmentManager(), "LiveScaGoldDialogFragment");
        }
    }

    @Override
    public void updateGuard(ImBean message) {
        // Updates the cached room result's guard in place, creating one if needed, and re-feeds
        // the presenter so its copy matches. Without a room result yet, only the account and head
        // are set on a fresh GuardBean for the title bar.
        if (mEnterRoomResult != null) {
            if (mEnterRoomResult.guard_info == null) {
                GuardBean guardBean = new GuardBean();
                guardBean.setAccount(message.account);
                guardBean.setNickname(message.nickname);
                guardBean.setPic_head_low(message.pic_head_low);
                guardBean.setLevel(message.level);
                mEnterRoomResult.guard_info = guardBean;
            } else {
                mEnterRoomResult.guard_info.setAccount(message.account);
                mEnterRoomResult.guard_info.setNickname(message.nickname);
                mEnterRoomResult.guard_info.setPic_head_low(message.pic_head_low);
                mEnterRoomResult.guard_info.setLevel(message.level);
            }
            mPresenter.playerEnterRoom(mEnterRoomResult);
            mTitleManager.setGuardData(mEnterRoomResult.guard_info);
        } else {
            GuardBean guardBean = new GuardBean();
            guardBean.setAccount(message.account);
            guardBean.setPic_head_low(message.pic_head_low);
            mTitleManager.setGuardData(guardBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reMoveMsgEvent(BlackRemoveMsgEvent event) {
        reMoveMsg(event.getBlack_account());
    }

    private void reMoveMsg(String account) {
        mMsgManager.removeBlackMsg(account);
    }

    // 点击广告
    public void adv() {
        // Taps before an ad result arrives are ignored.
        if (roomAdvResult == null) {
            return;
        }

        // Only ads without an ad-unit id are handled. Without a URL, the reward check uses the
        // viewer's live id from liveItemBean; with a URL, the ad opens in a dialog.
        if (Util.isNullOrEmpty(roomAdvResult.getAd_unit_id())) {
            if (Util.isNullOrEmpty(roomAdvResult.getUrl())) {
                mPresenter.checkLiveRoomAdv((RxAppCompatActivity) getActivity(), liveItemBean.getLive_id(), roomAdvResult.getTask_id());
            } else {
                LiveAdvDialogFragment liveAdvDialogFragment = new LiveAdvDialogFragment();
                liveAdvDialogFragment.setAdvUrl(roomAdvResult.getUrl());
                liveAdvDialogFragment.show(getFragmentManager(), "adv");
            }
        }

        // In every case the pending 15 s auto-dismiss is cancelled and the popup is closed.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        if (liveAdvPopWindow != null) {
            liveAdvPopWindow.dismiss();
        }
    }

    // 点击主播票数，打开榜单
    public void ticketsAction() {
        // The anchor ranks their own room by the presenter's live id; a viewer uses the bean's
        // anchor account and live id.
        String account = is_author ? userAccount : liveItemBean.getAccount();
        int live_id = is_author ? mPresenter.getLiveId() : liveItemBean.getLive_id();
        RoomRankDialogFragment.showDialog(live_id, account, getChildFragmentManager());
    }

    public void adver() {
        // Opens the rank page on the current show_link_url; the URL is whatever setTitleAndNotice
        // last stored, and an empty link there does not clear it.
        Intent intent = new Intent(getContext(), ContributionRankActivity.class);
        intent.putExtra("url", show_link_url);
        intent.putExtra("title", getResources().getString(R.string.show_link));
        intent.putExtra("type", 2);
        getContext().startActivity(intent);
    }

    public void show_vote() {
        // Repeated fast taps are ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The dialog is built once, so the anchor flag, live id and guessing flag are fixed at
        // first creation; later calls only push the latest vote data. The first call needs
        // mVotePush, and on the viewer side also mEnterRoomResult, to be non-null.
        if (liveVoteShowDialogFragment == null) {
            liveVoteShowDialogFragment = new LiveVoteShowDialogFragment();
            liveVoteShowDialogFragment.setIs_anchor(is_author);
            liveVoteShowDialogFragment.setLive_id(is_author ? anchorLiveID : mEnterRoomResult.getLive_id());
            liveVoteShowDialogFragment.setUser_is_guessing(mVotePush.isUser_is_guessing());
        }
        liveVoteShowDialogFragment.setVotePush(mVotePush);
        liveVoteShowDialogFragment.show(getFragmentManager(), "LiveVoteShowDialogFragment");
    }

    public void horizontalLinkEndOnclick() {
        linkEndOnclick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoFirst(VideoFirstEvent videoFirstEvent) {
        // Only in horizontal mode: once the first frame arrives, the switch button is shown and
        // verticalLayout is allowed to show it from then on.
        if (C.isHorizontal) {
            isFirst = false;
            binding.ivSwitchButton.setVisibility(View.VISIBLE);
        }
    }

    void replay() {
        // Hides the floating PK tip and goes through pkClick, so the same 3 s debounce and open
        // checks apply.
        setVisOrHide(false);
        pkClick(null);
        Util.savaLog("点击了飘屏PK按钮");
    }

    private void initLayout() {
        // A false C.isLandSpace selects horizontalLayout and a true one selects verticalLayout.
        if (!C.isLandSpace) {
            horizontalLayout();
        } else {
            verticalLayout();
        }
    }

    private void pkStateChange() {
        // Publishes the PK state through LiveDataManager before changing any views, so observers
        // elsewhere see it too.
        LiveDataManager.Companion.initManager().getStartPk().setValue(is_pk);
        // On entering PK, each flag is OR-ed with the panel's current visibility, so a flag
        // already true stays true even if its panel is hidden at this moment; then all four panels
        // are hidden.
        if (is_pk) {
            isShowShopp = isShowShopp ? true : binding.clMainGoods.getVisibility() == View.VISIBLE;
            isShowNotice = isShowNotice ? true : (binding.stvLiveNotice.getVisibility() == View.VISIBLE || binding.clNotice.getVisibility() == View.VISIBLE);
            isShowGift = isShowGift ? true : binding.llGiftTask.getVisibility() == View.VISIBLE;
            binding.stvLiveNotice.setVisibility(View.GONE);
            binding.clNotice.setVisibility(View.GONE);
            binding.clMainGoods.setVisibility(View.GONE);
            binding.llGiftTask.setVisibility(View.GONE);
        } else {
            // On leaving PK, the notice is restored expanded: clNotice is hidden first, so the
            // toggle in stvLiveNotice opens it and shows the collapse text.
            if (isShowNotice) {
                binding.clNotice.setVisibility(View.GONE);
                binding.stvLiveNotice.setVisibility(View.VISIBLE);
                stvLiveNotice();
            }
            if (isShowShopp) {
                binding.clMainGoods.setVisibility(View.VISIBLE);
            }
            if (isShowGift) {
                binding.llGiftTask.setVisibility(View.VISIBLE);
            }
        }
    }

    private void horizontalLayout() {
        // Landscape layout: the floating link-close target and the switch button are shown, and
        // the vertical close button is hidden.
        binding.viewMsg.viewOnclick.setVisibility(View.GONE);
        binding.horizontalViewOnclick.setVisibility(View.VISIBLE);
        binding.ivSwitchButton.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(
                getContext(), 100), UIUtil.dip2px(getContext(), 160));
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The top margin uses the shorter screen side and the widths use the longer side divided
        // by two, whichever way round the size was captured. Example: a captured 1080x2340 gives a
        // top margin of 1080 px minus 250 dp, and the list and toolbar are each 1170 px wide.
        if (screenHeight > screenWidth) {
            ivParams.topMargin = screenWidth - UIUtil.dip2px(getContext(), 250);
        } else {
            ivParams.topMargin = screenHeight - UIUtil.dip2px(getContext(), 250);
        }

        binding.horizontalViewOnclick.setLayoutParams(ivParams);


        RelativeLayout.LayoutParams listParams = null;
        if (screenHeight > screenWidth) {
            listParams = new RelativeLayout.LayoutParams(
                    screenHeight / 2, UIUtil.dip2px(getContext(), 130));
        } else {
            listParams = new RelativeLayout.LayoutParams(
                    screenWidth / 2, UIUtil.dip2px(getContext(), 130));
        }

        listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlMsgList.setLayoutParams(listParams);

        RelativeLayout.LayoutParams toolBarParams = null;
        if (screenHeight > screenWidth) {
            toolBarParams = new RelativeLayout.LayoutParams(
                    screenHeight / 2, UIUtil.dip2px(getContext().getApplicationContext(), 55));
        } else {
            toolBarParams = new RelativeLayout.LayoutParams(
                    screenWidth / 2, UIUtil.dip2px(getContext().getApplicationContext(), 55));
        }

        // The toolbar sits right of the message list along the bottom edge, which splits the
        // bottom strip in two.
        toolBarParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_msg_list);
        toolBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.toolbarFrame.setLayoutParams(toolBarParams);
        binding.ivBottomBg.setVisibility(View.VISIBLE);

    }

    private void verticalLayout() {
        // Portrait layout: the switch button is always hidden for live type 12, and for other
        // types it is shown only after the first video frame.
        binding.horizontalViewOnclick.setVisibility(View.GONE);
        if (live_Type == 12) {
            binding.ivSwitchButton.setVisibility(View.GONE);
        } else {
            if (!isFirst) {
                binding.ivSwitchButton.setVisibility(View.VISIBLE);
            }
        }

        RelativeLayout.LayoutParams butParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        butParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        butParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.ivSwitchButton.setLayoutParams(butParams);

        binding.viewMsg.viewOnclick.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams toolBarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 55));
        toolBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.toolbarFrame.setLayoutParams(toolBarParams);

        // Voice rooms give the message list the full height, and other rooms give it 300 dp; the
        // list sits above the toolbar with a 95 dp right margin, the same value changeListWidth
        // uses.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LiveItemBean.isVoiceLive(live_Type) ? ViewGroup.LayoutParams.MATCH_PARENT : UIUtil.dip2px(getContext(), 300));
        listParams.addRule(RelativeLayout.ABOVE, R.id.toolbar_frame);
        listParams.rightMargin = UIUtil.dip2px(getContext(), 95);
        binding.rlMsgList.setLayoutParams(listParams);
        binding.ivBottomBg.setVisibility(View.VISIBLE);
    }

    public void changeListWidth(boolean isCutout) {
        // Skips layouts whose params are not RelativeLayout params. isCutout true narrows the list
        // with a 95 dp right margin and shows the activity pager if there are active activities;
        // false widens the list and hides the pager.
        if (!(binding.rlMsgList.getLayoutParams() instanceof RelativeLayout.LayoutParams)) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlMsgList.getLayoutParams();
        params.rightMargin = isCutout ? UIUtil.dip2px(getContext(), 95) : 0;
        binding.rlMsgList.setLayoutParams(params);
        binding.llHost.setVisibility(isCutout && !actives.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void startLive() {
        // The anchor's title bar is filled from preferences with zero audience and no PK award,
        // and the presenter heartbeat starts here.
        showTitleInfo(userAccount, SpUtil.getStringValue("HEAD_LOW_URL", ""), 0, SpUtil.getStringValue("LOGIN_NICK_NAME", ""), 0);
        mPresenter.startHeartbeat((RxAppCompatActivity) getActivity());
        binding.layout2No.textViewTime.setVisibility(View.VISIBLE);
    }

    // 定时器红包相关
    private final int HANDLER_CODE_REDBAG = 11;
    /**
     * Message codes for the three red-packet stages handled by mHandler.
     */
    private final int HANDLER_CODE_REDBAG_COUNTDOWNTIME = 12;
    private final int HANDLER_CODE_REDBAG_COUNTDOWNTIME_TIPS = 13;
    /**
     * Defaults only; the Handler and showRedBag overwrite both from the server push before they
     * are used.
     */
    private int mCountdownTime = 3 * 60;// 倒计时 3分钟
    private int lootTime = 10;// 抢红包倒数 10秒
    private RedBagResult mRedBagResult;
    private RedBagPush mRedBagPush;
    /**
     * Packet id and index passed to lootRedPacket when the grab button is tapped; the REDBAG
     * message updates them.
     */
    private long redbagId = 0;// 当前红包ID
    private int indexRedbag = 0;// 当前红包index

    /**
     * packetCount of the packet that was current when the user entered; the REDBAG handler
     * compares it with arg1 to decide between computing the remaining countdown and using the
     * pushed one.
     */
    private int enterCount;

    public void showBigHongbao(RedBagResult result) {
        // Switches the panel to the big opening animation and rebinds the shared animationDrawable
        // to it.
        binding.layoutRedbagInfo.llHongbaoInfo.setVisibility(View.GONE);
        binding.layoutRedbagInfo.ivHongbaoBigAnim.setVisibility(View.VISIBLE);
        binding.layoutRedbagInfo.ivHongbaoBigAnim.setImageDrawable(getResources().getDrawable(R.drawable.anim_live_hongbao_big));
        animationDrawable = (AnimationDrawable) binding.layoutRedbagInfo.ivHongbaoBigAnim.getDrawable();
        // The start is posted to the Handler instead of being called directly, so the animation
        // begins after the current message has finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        }, 0);

        // Adds up the frame durations to find the total animation time. Example: 20 frames of 50
        // ms give 1000 ms, after which the result is shown.
        int numberOfFrame = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            numberOfFrame += animationDrawable.getDuration(i);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layoutRedbagInfo.llHongbaoResult.setVisibility(View.VISIBLE);
                binding.layoutRedbagInfo.ivHongbaoBigAnim.setVisibility(View.VISIBLE);
                // A positive amount shows the amount view on a fixed frame, and the is_loot flag,
                // set when loadHongbaoInfo reopens a cached result, changes the title; zero stops
                // the animation and shows the empty-packet image and title.
                if (result.num > 0) {
                    binding.layoutRedbagInfo.layoutRedbagResultEmo.setVisibility(View.VISIBLE);
                    binding.layoutRedbagInfo.ivHongbaoBigAnim.setImageResource(R.drawable.transitions_00019);
                    if (result.is_loot) {
                        binding.layoutRedbagInfo.tvRedbagInforTitle.setText(getString(R.string.live_congration_hongbao_done));
                    }
                } else {
                    binding.layoutRedbagInfo.layoutRedbagResultEmo.setVisibility(View.GONE);
                    animationDrawable.stop();
                    binding.layoutRedbagInfo.ivHongbaoBigAnim.setImageResource(R.drawable.live_redbag_bg_null);
                    binding.layoutRedbagInfo.tvRedbagInforTitle.setText(getString(R.string.live_congration_hongbao_null));
                }
                binding.layoutRedbagInfo.tvHongbaoEmo.setText(String.valueOf(result.num));
                // Reads sendEmo from mRedBagPush, so this relies on a push having arrived before
                // the result.
                binding.layoutRedbagInfo.tvHongbaoResultBottom.setText(getString(R.string.all_hongbao) + mRedBagPush.sendEmo + getString(R.string.emo_hongbao));
                binding.layoutRedbagInfo.tvConfirmHongbao.setOnClickListener(v -> {
                    animationDrawable.stop();
                    binding.layoutRedbagInfo.ivHongbaoBigAnim.setVisibility(View.GONE);
                    binding.layoutRedbagInfo.llHongbaoInfo.setVisibility(View.GONE);
                    binding.layoutRedbagInfo.llHongbaoResult.setVisibility(View.GONE);
                });
            }
        }, numberOfFrame);
    }

    /**
     * init title manager view
     *
     * @param userAccount    anchor account
     * @param roomBg         live cover url
     * @param audienceCount  audience number
     * @param anchorName     anchor name
     * @param isSurpassAward is surpass pk award
     */
    private void showTitleInfo(String userAccount, String roomBg, int audienceCount, String anchorName, int isSurpassAward) {
        // anchorAccount is set only here; a null account becomes an empty string, so the anchor
        // checks in handleRoomMsg and doOpenUserInfoDialog match no one.
        anchorAccount = TextUtils.isEmpty(userAccount) ? "" : userAccount;
        mTitleManager.setLiveName(anchorName);
        mTitleManager.setRoomHeat(audienceCount);
        mTitleManager.loadLiveCover(roomBg);
        mTitleManager.updateLiveTitleBg(new LiveUpdatePkAwardEvent(isSurpassAward));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLiveTitleBg(LiveUpdatePkAwardEvent event) {
        mTitleManager.updateLiveTitleBg(event);
    }

    /**
     * Viewer-side room entry. The ids and the room result are cached first, because the title
     * manager, presenter and later sections read them; after that the title, notice, chat, guard,
     * audience, rank scroller, votes, red packets, PK and goods are filled in from the same
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerEnterRoom(EnterRoomEvent enterRoomEvent) {
        LogUtils.d("EventBus: ", "PublishInfoFragment-  playerEnterRoom(EnterRoomResult result) follow_state ");
        mEnterRoomResult = enterRoomEvent.getEnterRoomResult();
        anchorLiveID = enterRoomEvent.getEnterRoomResult().live_id;
        mTitleManager.setMAnchorAccount(mEnterRoomResult.anchor_account);
        mTitleManager.setMLiveId(anchorLiveID);
        mTitleManager.setMLiveStreamId(mEnterRoomResult.live_stream_id);
        storeId = enterRoomEvent.getEnterRoomResult().store_id;
        isStore = storeId > 0;
        isManager = mEnterRoomResult.is_manager;
        LogUtils.d("live_stream_id:" + mEnterRoomResult.live_stream_id);

        mPresenter.playerEnterRoom(mEnterRoomResult);
        // 设置顶部 ：所获token，主播信息，主播头像状态，热度
        showAnchorTotalTicket(mEnterRoomResult.total_ticket);
        showScagoldInfo(mEnterRoomResult.sca_gold_anchor, 0, "", 1);
        showTitleInfo(mEnterRoomResult.anchor_account, mEnterRoomResult.getPic_head_low(), mEnterRoomResult.getAudience_num(), mEnterRoomResult.anchor_nickname, mEnterRoomResult.isPkAward);

        // 设置 轮播图
        liveAcitionBeanList = enterRoomEvent.getEnterRoomResult().banner_list;
        // 设置公告
        setTitleAndNotice(mEnterRoomResult.live_title, mEnterRoomResult.announcement, mEnterRoomResult.link_url);
        // 设置任务图标
        setShowLink(mEnterRoomResult.link_url);
        // 显示消息，系统温馨提示
        ImBean welcome = new ImBean(true, mEnterRoomResult.reminder);
        welcome.titleIcon = R.drawable.icon_live_reminder;
        showMsgList(welcome);
        // 设置守护信息
        showGuard();
        // 设置房间在线用户
        showUserList(mEnterRoomResult.people_list);
        // 隐藏轮播图
        showAcitonImage();

        showGiftTask(enterRoomEvent.getEnterRoomResult().showGiftInfo);


        // Live types 100, 1001 and 12 show the official rank scroller; as in refreshGiftTag, the
        // list is cleared and the old scroller stopped first.
        if (live_Type == 100 || live_Type == 1001 || live_Type == 12) {
            if (mEnterRoomResult.anchor_official_rank == null || mEnterRoomResult.anchor_official_rank.isEmpty()) {
                binding.rlNoticeView.setVisibility(View.GONE);
            } else {
                noticeStrs.clear();
                if (autoUtil != null)
                    autoUtil.stop();
                for (int i = 0; i < mEnterRoomResult.anchor_official_rank.size(); i++) {
                    noticeStrs.add(mEnterRoomResult.anchor_official_rank.get(i).getNickname() + ":" + mEnterRoomResult.anchor_official_rank.get(i).getTicket_count());
                }
                binding.rlNoticeView.setVisibility(View.VISIBLE);
                autoUtil = new AutoVerticalScrollTextViewUtil(binding.noticeView, noticeStrs);
                autoUtil.setDuration(2000);
                autoUtil.start();
            }
        } else {
            binding.rlNoticeView.setVisibility(View.GONE);
        }
        // The follow button is only made visible when follow_state is 0; other states leave it as
        // it was.
        if (mEnterRoomResult.follow_state == 0) {
            mTitleManager.setFollowViewVisibility(View.VISIBLE);
        }
        softkeyHideOrShow(new LiveHeadEvent(0));
        // A guessing vote in progress is restored with the user's own guessing flag, which
        // restarts the vote countdown.
        if (mEnterRoomResult.is_guessing_live) {
            if (mEnterRoomResult.guessingData != null) {
                mEnterRoomResult.guessingData.setUser_is_guessing(mEnterRoomResult.user_is_guessing);
                startVoteIm(mEnterRoomResult.guessingData);
            }
        }

        //获取当前广告
        mPresenter.getRoomAdv((RxAppCompatActivity) getActivity());

        // Red packets are scheduled only when the entry result includes at least one packet.
        if (mEnterRoomResult.redPacketObj != null && mEnterRoomResult.redPacketObj.redPacket != null && mEnterRoomResult.redPacketObj.redPacket.size() > 0) {
            showRedBag(mEnterRoomResult.redPacketObj);
        }

        // A positive pk_id means the room is already in a PK, so the viewer joins it straight away
        // through linkPk.
        if (mEnterRoomResult.getPkInfo() != null && mEnterRoomResult.getPkInfo().getPk_id() > 0) {
            linkPk(mEnterRoomResult.getPkInfo());
        }

        refreshBackground(mEnterRoomResult.rank_level);
        if (LiveItemBean.isVoiceLive(live_Type) && !TextUtils.isEmpty(enterRoomEvent.getEnterRoomResult().backgroundUrl)) {
            backgroundUrl = enterRoomEvent.getEnterRoomResult().backgroundUrl;
            GlideApp.with(App.getAppContext()).load(backgroundUrl).centerCrop().into(binding.ivBg);
        }

        if (mEnterRoomResult.mainGoodsList != null && !mEnterRoomResult.mainGoodsList.isEmpty()) {
            LiveMainCommodityUpdateEvent updateEvent = new LiveMainCommodityUpdateEvent();
            updateEvent.mainGoodsList = mEnterRoomResult.mainGoodsList;
            updateMainGoodsList(updateEvent);
        }

        ImageLoaderUtil.getInstance().setImgView(binding.ivLottery, mEnterRoomResult.lotteryGiftImg, R.color.color_C4C4C4);
        initLottery(mEnterRoomResult.lotteryGiftNum);
    }

    /**
     * Hides the lottery entry when the count is zero or negative; the number is written either
     * way.
     */
    private void initLottery(int lotteryGiftNum) {
        binding.lotteryFrame.setVisibility(lotteryGiftNum > 0 ? View.VISIBLE : View.GONE);
        binding.tvLottery.setText(String.valueOf(lotteryGiftNum));
    }

    /**
     * Receives every ImBean posted on the bus, including the ones userPokeAnchor re-posts, but
     * acts only on im_code 10082. It rebuilds the rank lines and stops the old scroller before
     * starting a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGiftTag(ImBean refreshGiftTags) {
        if (refreshGiftTags.im_code == 10082) {
            noticeStrs.clear();
            for (int i = 0; i < refreshGiftTags.anchor_official_rank.size(); i++) {
                noticeStrs.add(refreshGiftTags.anchor_official_rank.get(i).getNickname() + ":" + refreshGiftTags.anchor_official_rank.get(i).getTicket_count());
            }
            binding.rlNoticeView.setVisibility(View.VISIBLE);
            if (autoUtil != null)
                autoUtil.stop();
            autoUtil = new AutoVerticalScrollTextViewUtil(binding.noticeView, noticeStrs);
            autoUtil.setDuration(2000);
            autoUtil.start();
        }
    }

    private String show_link_url;
    private String show_title;

    /**
     * 任务图标显示
     *
     * @param url
     */
    private void setShowLink(String url) {
        // The task icon is shown only for a non-empty link URL.
        if (Util.isNullOrEmpty(url)) {
            binding.commRoomAdv.ivShowLink.setVisibility(View.GONE);
        } else {
            binding.commRoomAdv.ivShowLink.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dismisses the ad popup; showAdv posts it with a 15 s delay, and adv() cancels it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (liveAdvPopWindow != null) {
                liveAdvPopWindow.dismiss();
            }
        }
    };

    /**
     * Shows the ad image and title popup; the popup is auto-dismissed after 15 s only when it has
     * a title. A null result hides the ad image.
     */
    private void showAdv(LiveRoomAdvResult liveRoomAdvResult) {
        if (liveRoomAdvResult != null) {
            binding.commRoomAdv.ivAdv.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().setHalfRoundImgView(binding.commRoomAdv.ivAdv, liveRoomAdvResult.getImg_url());
            liveAdvPopWindow = new LiveAdvPopWindow(getContext(), liveRoomAdvResult.getTitle());
            liveAdvPopWindow.showPopupWindow(binding.commRoomAdv.ivAdv);

            if (!Util.isNullOrEmpty(liveRoomAdvResult.getTitle())) {
                mHandler.postDelayed(runnable, 15000);
            }

        } else {
            binding.commRoomAdv.ivAdv.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to an empty GuardBean so the title bar always gets an object; the VIP head shows
     * only when both the account and avatar are present.
     */
    private void showGuard() {
        GuardBean mGuardInfo = mEnterRoomResult.guard_info;
        GuardBean guardInfo = (mGuardInfo == null) ? new GuardBean() : mGuardInfo;
        mTitleManager.setGuardData(guardInfo);
        if (mEnterRoomResult.vipAccount != null && mEnterRoomResult.vipAvatar != null) {
            binding.vip.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().setRoundImgView(binding.vipHead, mEnterRoomResult.vipAvatar);
            vipAccount = mEnterRoomResult.vipAccount;
        }
    }

    private void showGuardInfo(GuardBean guardBean) {
        GuardBean guardInfo = (guardBean == null) ? new GuardBean() : guardBean;
        mTitleManager.setGuardData(guardInfo);
    }

    private void showAcitonImage() {
        binding.commRoomAdv.actionBanner.setVisibility(View.GONE);
    }

    /**
     * Current game view, if any; initGameView and SwitchGamePublish remove it from gameView before
     * adding a replacement.
     */
    protected IGame mGameLayout;

    /**
     * Asks the server which game the room is running. A game_type of 0 means none and only clears
     * C.isHaveGame; any other type posts HaveGameMacEvent, builds the matching view, feeds it the
     * join data and opens a 200 dp game area at the bottom.
     */
    public void joinGame() {
        JoinGameApi joinGameApi = new JoinGameApi();
        joinGameApi.setAccess_token(GameUtil.getAccessToken());
        joinGameApi.setLive_id(GameUtil.getRoomLiveId());

        HttpManager manager = new HttpManager(new HttpOnNextListener<JoinGameRespond>() {
            @Override
            public void onNext(JoinGameRespond joinGameRespond, String result) {
                if (joinGameRespond.getCode() == 0) {
                    if (joinGameRespond.getGame_type() != 0) {
                        EventBus.getDefault().post(new HaveGameMacEvent());
                        C.isHaveGame = true;
                        game_type = joinGameRespond.getGame_type();
                        initGameView(game_type);
                        LogUtils.d("进入房间    game_type===" + game_type);
                        initGame(joinGameRespond);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 200));
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        binding.gameViewFill.setLayoutParams(lp);
                    } else {
                        C.isHaveGame = false;
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, GameObserver.getAppObserver().getCurrentActivity());

        manager.doHttpDeal(joinGameApi);
    }

    private int game_type;

    /**
     * Routes the join data by game type to the matching start call. Type 7 is joined in betting
     * mode for state 2 or in reveal mode for state 1, and then the first three game_info entries
     * fill the bet texts, so that list must hold at least three items.
     */
    private void initGame(JoinGameRespond joinGameRespond) {
        if (joinGameRespond.getGame_type() == 4) {
            mGameLayout.startGameDollData(joinGameRespond.getDoll_game());
        } else if (joinGameRespond.getGame_type() == 5) {
            mGameLayout.startGamestar_warsData(joinGameRespond.getStar_wars());
        } else if (joinGameRespond.getGame_type() == 7) {
            if (joinGameRespond.getGame_state() == 2) {
                mGameLayout.joinGameXiaZhu(joinGameRespond);
            } else if (joinGameRespond.getGame_state() == 1) {
                mGameLayout.joinGameKaiPai(joinGameRespond);
            }

            if (joinGameRespond.getGame_info() != null) {
                mGameLayout.setMyBetText(0, joinGameRespond.getGame_info().get(0).getMy_bet_number(), joinGameRespond.getGame_info().get(0).getAll_bet_number());
                mGameLayout.setMyBetText(1, joinGameRespond.getGame_info().get(1).getMy_bet_number(), joinGameRespond.getGame_info().get(1).getAll_bet_number());
                mGameLayout.setMyBetText(2, joinGameRespond.getGame_info().get(2).getMy_bet_number(), joinGameRespond.getGame_info().get(2).getAll_bet_number());
            }
        }
    }

    /**
     * Removes the previous game view before adding the new one; types 4, 5 and 7 each build their
     * own layout class, which takes the anchor flag.
     */
    protected void initGameView(int type) {
        if (mGameLayout != null) {
            binding.gameView.removeView((View) mGameLayout);
        }
        if (type == 4) {
            mGameLayout = new ZWWLayout(App.getAppContext(), is_author);
            binding.gameView.addView((RelativeLayout) mGameLayout);
        } else if (type == 5) {
            mGameLayout = new DFJLayout(App.getAppContext(), is_author);
            binding.gameView.addView((RelativeLayout) mGameLayout);
        } else if (type == 7) {
            mGameLayout = new CarLayout(App.getAppContext(), is_author);
            binding.gameView.addView((View) mGameLayout);
        }
        // The game balance is seeded from the "MY_SCA" preference.
        if (mGameLayout != null) {
            mGameLayout.setMoneyTextView(SpUtil.getIntValue("MY_SCA", 0), 0);
        }

    }

    private void setVisAble(boolean show) {
        binding.ivPk.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvPkNum.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMsgList(ImBean message) {
        handleRoomMsg(message);
    }

    @Override
    public void showLottery(ImBean message) {
        initLottery(message.lotteryGiftNum);
    }

    @Override
    public void showAudienceCount(int showAudienceCount) {
        mTitleManager.setRoomHeat(showAudienceCount);
    }

    // 在线列表
    @Override
    public void showUserList(List<EnterRoomResult.RoomPeopleItem> liveUserDataList) {
        mTitleManager.setAudienceList(liveUserDataList);
    }

    // 显示主播累计票数
    @Override
    public void showAnchorTotalTicket(int tickets) {
        mTitleManager.setAnchorTotalTicket(tickets);
    }

    //时间更新
    @Override
    public void showTime(String msg) {
        // Hops to the UI thread before writing, so the presenter can call this from any thread.
        requireActivity().runOnUiThread(() -> {
            if (binding.layout2No.textViewTime != null) {
                binding.layout2No.textViewTime.setText(msg);
            }
        });
    }

    /**
     * Toggles the notice panel, so the button text always names the next action: after the panel
     * opens it reads as collapse, and after it hides it reads as expand.
     */
    public void stvLiveNotice() {
        boolean open = binding.clNotice.getVisibility() == View.VISIBLE;
        binding.stvLiveNotice.setText(open ? R.string.expand : R.string.pack_up);
        binding.clNotice.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startPublish(int operationType) {
        mPresenter.checkDownloadImage((RxAppCompatActivity) getActivity(), operationType);
    }

    private String announcement;

    /**
     * During PK the notice is not shown; isShowNotice is set instead, so pkStateChange shows it
     * once the PK ends.
     */
    @Override
    public void setTitleAndNotice(String title, String notice, String link_url) {
        //标题
        mTitleManager.setLiveTitle(title);
        announcement = notice;
        //通告
        if (!TextUtils.isEmpty(notice)) {
            binding.etNotice.setText(notice);
            binding.etNotice.setFocusable(false);
            binding.etNotice.setFocusableInTouchMode(false);
            // Outside PK, a new non-empty notice goes through the toggle, which opens the panel if
            // it was closed.
            if (!is_pk) {
                stvLiveNotice();
            } else {
                isShowNotice = true;
            }
        } else {
            isShowNotice = false;
            binding.clNotice.setVisibility(View.GONE);
        }

        if (!is_pk) {
            binding.stvLiveNotice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        } else {
            isShowNotice = !TextUtils.isEmpty(notice);
        }

        // An empty link leaves the stored show_link_url unchanged but still hides the task icon.
        if (!TextUtils.isEmpty(link_url)) {
            show_link_url = link_url;
        }
        binding.commRoomAdv.ivShowLink.setVisibility(TextUtils.isEmpty(link_url) ? View.GONE : View.VISIBLE);
    }

    /**
     * Presenter callback after the settings are saved; keeps the new title and avatar so the next
     * settings dialog is prefilled with them.
     */
    @Override
    public void setLiveInfo(String title, String avatar) {
        live_title = title;
        avater = avatar;
        ToastUtil.show(getResources().getString(R.string.update_success));
    }


    @Override
    public void setliveAdv(LiveRoomAdvResult result) {
        roomAdvResult = result;
    }


    /**
     * Shows the reward dialog only when there is a task description. The reward is added to the
     * cached diamond balance locally: example 100 + 5 gives 105. The ad image is then hidden.
     */
    @Override
    public void checkLiveRoomAdv(CheckLiveRoomRewardResult checkLiveRoomRewardResult) {
        if (!Util.isNullOrEmpty(checkLiveRoomRewardResult.getDescribe_task())) {
            LiveAdvRewardDialogFragment liveAdvRewardDialogFragment = new LiveAdvRewardDialogFragment();
            liveAdvRewardDialogFragment.setEmo_count(checkLiveRoomRewardResult.getDescribe_task());
            liveAdvRewardDialogFragment.show(getChildFragmentManager(), "advReward");
        }
        SpUtil.setIntValue("MY_DIAMONDS", SpUtil.getIntValue("MY_DIAMONDS", 0) + checkLiveRoomRewardResult.getReward_emo());
        binding.commRoomAdv.ivAdv.setVisibility(View.GONE);
    }

    // 点击关闭直播间
    public void closeAction() {
        EventBus.getDefault().post(new RoomCloseButtonEvent());
    }

    /**
     * The anchor's live id comes from the presenter's start-live result; a viewer's comes from the
     * room result, which must already have arrived.
     */
    private void showGuardDialog() {
        GuardDialogFragment guardDialogFragment = new GuardDialogFragment();
        if (is_author) {
            guardDialogFragment.setLive_id(mPresenter.getStartLiveResultLiveId());
        } else {
            guardDialogFragment.setLive_id(mEnterRoomResult.getLive_id());
        }
        guardDialogFragment.setIs_author(is_author);
        guardDialogFragment.show(getChildFragmentManager(), "GuardDialogFragment");
    }

    /**
     * A tap on the anchor's own account opens the dialog without the privilege. A viewer tapping
     * before the room result arrives opens nothing, because no live id is known yet.
     */
    private void doOpenUserInfoDialog(String account) {
        boolean isAnchor = !TextUtils.isEmpty(anchorAccount) && anchorAccount.equals(account);
        RoomUserInfoDialogFragment userInfoDialogFragment;
        if (is_author) {
            userInfoDialogFragment = new RoomUserInfoDialogFragment(mPresenter.getStartLiveResultLiveId(), account, Boolean.valueOf(is_author), Boolean.valueOf(isAnchor));
        } else if (mEnterRoomResult != null) {
            userInfoDialogFragment = new RoomUserInfoDialogFragment(mEnterRoomResult.live_id, account, Boolean.valueOf(false), Boolean.valueOf(isAnchor));
        } else {
            userInfoDialogFragment = null;
        }
        if (!isAnchor && userInfoDialogFragment != null) {
            userInfoDialogFragment.setPrivilege(mEnterRoomResult == null ? "" : mEnterRoomResult.privilege);
        }
        if (userInfoDialogFragment != null) {
            userInfoDialogFragment.show(getChildFragmentManager(), "showUserInfoDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guardInfo(GuardUserInfoEvent event) {
        doOpenUserInfoDialog(event.getAccount());
    }

    /**
     * Debounced to one call per 3 s, and it needs PK to be open and the fragment attached. Only a
     * count of exactly 0 is refused, so a negative count still passes. The actual initiation
     * happens only inside PublishActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkClick(LiveStartPkEvent event) {
        if (FastClickUtil.isFastClick(3000)) {
            return;
        }
        if (is_open && isAdded()) {
            if (pkCount != 0) {
                if (getActivity() instanceof PublishActivity) {
                    Util.savaLog("点击了发起PK按钮");
                    ((PublishActivity) getActivity()).initiatePk();
                }
            } else {
                Util.savaLog("点击了发起PK按钮,但是Pk次数为0");
                ToastUtil.show(R.string.pk_count_nor);
            }
        }
    }

    /**
     * Uses the same activity call as pkClick but with a 1.5 s debounce and no open or count
     * checks.
     */
    public void cancelPk() {
        if (FastClickUtil.isFastClick(1500)) {
            return;
        }
        if (getActivity() instanceof PublishActivity) {
            Util.savaLog("点击了取消PK按钮");

            ((PublishActivity) getActivity()).initiatePk();
        }
    }

    public void lotteryClick() {
        JSONObject params = new JSONObject();
        params.put("account", Util.getAccount());
        H5EntranceActivity.startAction(getActivity(), C.WebUri.WEB_LOTTERY, params);
    }

    /**
     * Single entry for PK IM pushes, dispatched on im_code; the null, detached and
     * missing-activity checks let late pushes after teardown fall through harmlessly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initiate(EnterPkInfoBean data) {
        Activity activity = getActivity();
        if (data == null || activity == null || !isAdded()) {
            return;
        }

        String applyAccount = data.getApplyAccount();
        String account = data.getAccount();

        switch (data.getIm_code()) {
            // Updates PK availability and the icon; the remaining count is fetched only when PK is
            // open, and loadPkCount then calls setLiveNum.
            case 10090:
                is_open = data.isIs_open_pk();
                if (!data.isIs_open_pk()) {
                    binding.ivPk.setImageResource(R.drawable.icon_pk_dark);
                } else {
                    binding.ivPk.setImageResource(R.drawable.icon_pk);
                    mPresenter.loadPkCount((RxAppCompatActivity) getActivity());
                }
                break;
            // PK invitation. A viewer only records the pk id. If the current account is the
            // applicant or the target, the push goes to the activity and nothing else happens.
            case 10091:// pk邀请
                if (activity instanceof PlayActivity) {
                    pk_id = data.getPk_id();
                    Util.savaLog("收到PK邀请，但是用户端不做处理");
                    return;
                }
                if (!TextUtils.isEmpty(applyAccount) && applyAccount.equals(Util.getAccount())) {
                    ((PublishActivity) activity).setInitiatePush(data);
                    pk_id = data.getPk_id();
                    Util.savaLog("收到PK邀请，applyAccount一致");
                    return;
                }
                if (!TextUtils.isEmpty(account) && account.equals(Util.getAccount())) {
                    ((PublishActivity) activity).setInitiatePush(data);
                    Util.savaLog("收到PK邀请，account一致不做处理");
                    pk_id = data.getPk_id();
                    return;
                }
                // An invitation that arrives during another PK is parked in PkInstants; the finish
                // branch replays it once the current PK ends.
                if (PkInstants.getInstance().isPk()) {
                    Util.savaLog("收到PK邀请，但此时在Pk中");
                    PkInstants.getInstance().setNewInitiatePush(data);
                    return;
                }
                // Otherwise the anchor shows the tip, posts status 3 (which InitiateEvent ignores)
                // and lets the activity start matching.
                if (activity instanceof PublishActivity) {
                    Util.savaLog("收到PK邀请，进入PK环节");
                    this.pk_id = data.getPk_id();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        binding.tvTip.setText(data.getMsg());
                        setVisOrHide(true);
                    }
                    ((PublishActivity) activity).setInitiatePush(data);
                    InitiateEvent(new InitiateEvent(3));
                    ((PublishActivity) activity).matchPK();
                }
                break;
            // The acceptance applies if either the applying or the receiving live id is this
            // room's; the anchor also hides the tip and marks the singleton as in PK before
            // linkPk.
            case 10121:// 同意PK
                if (data.getApplyLiveId() == mPresenter.getLiveId() ||
                        data.getRecevice_live_id() == mPresenter.getLiveId()) {
                    Util.savaLog("收到同意PkIM，liveId校验通过进入PK环节");
                    EventBus.getDefault().post(new PkConfirmEvent());
                    if (is_author) {
                        setVisOrHide(false);
                        PkInstants.getInstance().setPk(true);
                    }
                    linkPk(data);
                }
                break;
            // PK cancel. Viewers and the applicant or target themselves ignore it.
            case 10143:// 取消PK
                //普通用户端不做处理
                if (activity instanceof PlayActivity) {
                    return;
                }
                if (!TextUtils.isEmpty(applyAccount) && applyAccount.equals(Util.getAccount())) {
                    Util.savaLog("收到取消PK邀请，applyAccount一致不做处理");
                    return;
                }

                if (!TextUtils.isEmpty(account) && account.equals(Util.getAccount())) {
                    Util.savaLog("收到取消PK邀请，account一致不做处理");
                    return;
                }

                // A cancel for the invitation cached during a running PK only drops that cached
                // push and leaves the running PK alone.
                if (PkInstants.getInstance().isPk() && PkInstants.getInstance().getInitiatePush() != null && PkInstants.getInstance().getInitiatePush().getPk_id() == data.getPk_id()) {
                    Util.savaLog("收到取消PK邀请，但此时处于Pk中，和缓存Pk数据匹配成功，取消缓存Pk数据");
                    PkInstants.getInstance().setInitiatePush(null);
                    return;
                }

                // A cancel for this room's live id or the last pk id restores the initiate state:
                // the tip is hidden, status 2 stops the wait, and the activity releases the PK.
                if (data.getLive_id() == mPresenter.getLiveId() || pk_id == data.getPk_id()) {
                    Util.savaLog("收到取消PK邀请，回复发起PK状态");
                    setVisOrHide(false);
                    InitiateEvent(new InitiateEvent(2));
                    ((PublishActivity) activity).releasePk();
                }
                break;
            // PK finish for this room. The background and score banner update at once, and the
            // teardown runs after 4000 ms when the PkInstants exit flag is set, otherwise straight
            // away.
            case 10144:// 结束PK
                XLog.e("mPresenter.getLiveId() : " + mPresenter.getLiveId() + ", event : " + JSONObject.toJSONString(data));
                if (data.getLive_id() == mPresenter.getLiveId()) {
                    refreshBackground(data.getRank_level());

                    // The teardown clears the cached push if it belongs to this room, ends PK
                    // mode, restores the panels and writes the new remaining count; the anchor
                    // then releases and exits PK and posts status 5.
                    Runnable showFinish = () -> {
                        if (data.getLive_id() == mPresenter.getLiveId()) {
                            if (PkInstants.getInstance().getInitiatePush() != null && data.getLive_id() == PkInstants.getInstance().getInitiatePush().getLive_id()) {
                                PkInstants.getInstance().setInitiatePush(null);
                            }
                            is_pk = false;
                            pkStateChange();
                            setLiveNum(data.getPkCount());

                            if (activity instanceof PublishActivity) {
                                Util.savaLog("收到结束PkIM，liveId校验通过结束Pk");
                                PkInstants.getInstance().setPk(false);
                                PkInstants.getInstance().setExit(true);
                                PublishActivity publishActivity = (PublishActivity) activity;
                                publishActivity.releasePk();
                                publishActivity.exitPK();
                                EventBus.getDefault().post(new InitiateEvent(5));

                                // If a different invitation was parked during the PK, it is
                                // replayed through initiate, and the exit flag is deliberately
                                // left as it is on that path.
                                if (PkInstants.getInstance().getNewInitiatePush() != null && PkInstants.getInstance().getNewInitiatePush().getPk_id() != data.getPk_id()) {
                                    Util.savaLog("收到结束PkIM，liveId校验通过结束Pk，但缓存有PK邀请，进入匹配环节");
                                    initiate(PkInstants.getInstance().getNewInitiatePush());
                                    return;
                                }
                            }

                            if (activity instanceof PlayActivity) {
                                Util.savaLog("收到结束PkIM，liveId校验通过结束Pk，观众端恢复视图");
                                ((PlayActivity) activity).releasePk();
                            }

                            PkInstants.getInstance().setExit(false);
                        }
                    };

                    showPkFinishLayout(data);
                    // showFinish runs on the PK layout's message queue, so it executes after
                    // showPkFinishLayout has scheduled its own delayed animation.
                    binding.pkLayout.postDelayed(showFinish, PkInstants.getInstance().isExit() ? 4000 : 0);
                }
                break;
            // Wait-for-confirm push. It matches any of four live-id fields, is ignored while a PK
            // is running, and on the anchor side stops the wait clock and opens
            // WaitConfirmActivity.
            case 10156:
                if (data.getApplyLiveId() == mPresenter.getLiveId() || data.getRecevice_live_id() == mPresenter.getLiveId() || data.getReceviceLiveId() == mPresenter.getLiveId() || data.getLive_id() == mPresenter.getLiveId()) {
                    XLog.e("pk_wait_confirm " + mPresenter.getLiveId());
                    if (PkInstants.getInstance().isPk()) {
                        XLog.e("pk_wait_confirm 当前PK状态为true 阻止IM传递 " + mPresenter.getLiveId());
                        return;
                    }

                    if (getActivity() instanceof PublishActivity) {
                        stopWaitPk(false);
                        goPkWaitConfirmActivity(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void goPkWaitConfirmActivity(EnterPkInfoBean data) {
        if (data != null) {
            Intent intent = new Intent(getActivity(), WaitConfirmActivity.class);
            // The data is stamped with this room's live id before it is passed on, whichever id
            // the push carried.
            data.setLive_id(mPresenter.getLiveId());
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            XLog.e("goPkWaitConfirmActivity data error");
            ToastUtil.show("data error");
        }
    }

    /**
     * Shows the deducted and remaining score for 6 s, then releases the PK on the anchor side and
     * hides the texts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkNotConfirm(PkNotConfirmEvent event) {
        if (binding == null) return;
        binding.tvNotConfirmReduce.setText(event.getReduceScore());
        binding.tvNotConfirmSurplus.setText(event.getSurplusScore());

        binding.tvNotConfirmReduce.setVisibility(View.VISIBLE);
        binding.tvNotConfirmSurplus.setVisibility(View.VISIBLE);
        binding.tvNotConfirmSurplus.postDelayed(() -> {
            if (getActivity() instanceof PublishActivity) {
                ((PublishActivity) getActivity()).releasePk();
            }

            binding.tvNotConfirmReduce.setVisibility(View.GONE);
            binding.tvNotConfirmSurplus.setVisibility(View.GONE);

            setPkLayoutVisibility(true);
        }, 6000);
        refreshBackground(event.getRank_level());
    }

    /**
     * Anchor only: releases the PK and offers a rematch; OK goes through pkClick with its usual
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkOpponentNotConfirm(PkOpponentNotConfirmEvent event) {
        if (getActivity() instanceof PublishActivity) {
            ((PublishActivity) getActivity()).releasePk();

            MyBaseTipDialog myBaseTipDialog = new MyBaseTipDialog(getContext());
            myBaseTipDialog.show();
            myBaseTipDialog.setMessage(R.string.rematch);
            myBaseTipDialog.setOkButtonText(R.string.confirm);
            myBaseTipDialog.setOkButtonColor(getResources().getColor(R.color.pk_stroke));
            myBaseTipDialog.setCancelButtonText(R.string.cancel);
            myBaseTipDialog.setTitleVisibility(false);
            myBaseTipDialog.setOnOkButtonListener(() -> {
                pkClick(null);
                myBaseTipDialog.dismiss();
            });
            myBaseTipDialog.setOnCancelListener(() -> setPkLayoutVisibility(true));
        }
    }

    /**
     * Enters PK mode. The anchor posts status 4, which stops the wait clock, shows the start
     * dialog and starts PK playback after 500 ms.
     */
    private void linkPk(EnterPkInfoBean data) {
        refreshBackground(0);

        if (getActivity() instanceof PublishActivity) {
            EventBus.getDefault().post(new InitiateEvent(4));
            ((PublishActivity) getActivity()).setInitiatePush(data);
            showPkStartDialog(data);
            binding.ivPk.postDelayed(() -> ((PublishActivity) getActivity()).playPk(), 500);
        }

        // A viewer passes the data to PlayActivity and starts playback immediately; pkFinish is
        // set so that the next showPkFinishLayout animates.
        if (getActivity() instanceof PlayActivity) {
            ((PlayActivity) getActivity()).setData(data);
            pk_id = data.getPk_id();
            ((PlayActivity) getActivity()).playPk();
            pkFinish = true;
        }
        // Both sides cache the push in the singleton; the finish and cancel branches of initiate
        // compare against it.
        PkInstants.getInstance().setInitiatePush(data);

        is_pk = true;
        pkStateChange();

        binding.layoutRedbag.getRoot().setVisibility(View.GONE);
        binding.commRoomAdv.actionBanner.setVisibility(View.GONE);
    }

    /**
     * The two avatars are swapped when the push's account matches this room's anchor, so this
     * room's anchor is always drawn on the same side.
     */
    public void showPlayDialog(EnterPkInfoBean data) {
        String account = data.getAccount();
        String leftUrl = data.getApplyAvatar();
        String rightUrl = data.getReceviceAvatar();
        boolean is_author = TextUtils.equals(account, this.is_author ? Util.getAccount() : liveItemBean.getAccount());
        if (is_author) {
            leftUrl = data.getReceviceAvatar();
            rightUrl = data.getApplyAvatar();
        }
        showPkDialog(leftUrl, rightUrl);

    }

    /**
     * Showing the tip schedules pkRunable to hide it after 10 s; hiding it cancels that callback
     * so a stale one cannot fire later.
     */
    private void setVisOrHide(boolean show) {
        binding.btnReply.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvTip.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            binding.tvTip.postDelayed(pkRunable, 10000);
        } else {
            binding.tvTip.removeCallbacks(pkRunable);
        }
    }

    /**
     * Gate for the finish animation: linkPk and pkFinishEvent set it, and showPkFinishLayout
     * clears it after animating once.
     */
    private boolean pkFinish;

    /**
     * Builds the score line from the pk_integral format and highlights the signed change.
     */
    private void showPkFinishLayout(EnterPkInfoBean pk_finish) {

        SpannableString spannableString = new SpannableString(String.format(getString(R.string.pk_integral), pk_finish.getNowScore(),
                pk_finish.getIncrScore() >= 0 ? "+" : "", pk_finish.getIncrScore()));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFED15"));
        // The highlight length is the change's digit count plus 1 for the added "+", and the span
        // stops one character before the end, so the format must have exactly one character after
        // the number. Example: a change of 25 gives "+25", length 3, span [len-4, len-1).
        int length = String.valueOf(pk_finish.getIncrScore()).length() + (pk_finish.getIncrScore() >= 0 ? 1 : 0);
        spannableString.setSpan(span, (spannableString.length() - length - 1), spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvPkMsg.setText(spannableString);

        // The head slides 71 dp left over 1 s; the 1-to-1 alpha then holds the set for 2 s more.
        AnimationSet animSet = new AnimationSet(false);
        TranslateAnimation translate = new TranslateAnimation(0.0f, DisplayUtil.dip2px(getActivity(), -71f), 0.0f, 0.0f);
        translate.setDuration(1000);
        AlphaAnimation alphaDown = new AlphaAnimation(1, 1);
        alphaDown.setStartOffset(1000);
        alphaDown.setDuration(2000);


        animSet.addAnimation(translate);
        animSet.addAnimation(alphaDown);


        AlphaAnimation alphaOpen = new AlphaAnimation(0, 1);
        alphaOpen.setDuration(1000);


        // Runs 5 s later and only if pkFinish is still set; the flag is cleared so the animation
        // plays once, and the views hide again after 3 s.
        binding.clIntegral.postDelayed(() -> {
            if (!pkFinish || binding.circleIcon == null) {
                return;
            }
            pkFinish = false;
            binding.circleIcon.startAnimation(animSet);
            String url = is_author ? SpUtil.getStringValue("HEAD_LOW_URL", "") : liveItemBean.getPic_head_low();
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtil.getInstance().setRoundImgView(binding.circleIcon, url, R.drawable.circle_icon_gray);
            }
            binding.innerCircleView.startAnimation(alphaOpen);

            binding.tvPkMsg.startAnimation(alphaOpen);
            binding.clIntegral.setVisibility(View.VISIBLE);
            binding.innerCircleView.setVisibility(View.VISIBLE);
            binding.tvPkMsg.setVisibility(View.VISIBLE);
            binding.circleIcon.postDelayed(() -> {
                if (binding.clIntegral == null) return;
                binding.clIntegral.setVisibility(View.GONE);
                binding.innerCircleView.setVisibility(View.GONE);
                binding.tvPkMsg.setVisibility(View.GONE);
            }, 3000);
        }, 5000);
    }


    /**
     * Dismisses any earlier dialog first, and shows the new one on the activity's manager only
     * while the activity is not finishing.
     */
    private void showPkDialog(String leftUrl, String rightUrl) {
        if (pkDialogFragment != null) {
            pkDialogFragment.dismissAllowingStateLoss();
            pkDialogFragment = null;
        }
        pkDialogFragment = new PkDialogFragment();
        pkDialogFragment.setLeft(leftUrl);
        pkDialogFragment.setRight(rightUrl);
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            pkDialogFragment.show(activity.getSupportFragmentManager(), "pkdialog");
        }
    }

    /**
     * Does nothing if the activity is gone or finishing.
     */
    private void showPkStartDialog(EnterPkInfoBean data) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        if (pkStartDialogFragment != null) {
            pkStartDialogFragment.dismissAllowingStateLoss();
            pkStartDialogFragment = null;
        }
        // If this room applied, the applicant's avatar and name go on top; otherwise the receiving
        // side's go on top.
        boolean isApply = data.getApplyLiveId() == mPresenter.getLiveId();
        pkStartDialogFragment = new PkStartDialogFragment();
        pkStartDialogFragment.setTopUrl(isApply ? data.getApplyAvatar() : data.getReceviceAvatar());
        pkStartDialogFragment.setTopName(isApply ? data.getApplyNickname() : data.getNickname());
        pkStartDialogFragment.setBottomUrl(isApply ? data.getReceviceAvatar() : data.getApplyAvatar());
        pkStartDialogFragment.setBottomName(isApply ? data.getNickname() : data.getApplyNickname());
        if (activity instanceof PlayActivity) {
            ((PlayActivity) getActivity()).setAnimFlag(true);
        }
        pkStartDialogFragment.show(activity.getSupportFragmentManager(), "pkStartDialog");
    }

    /**
     * Anchor-side start-live result. It fills the PK count, gift task, ids, guard, notice and VIP
     * state in the same way playerEnterRoom does for viewers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishStart(StartLiveActionEvent event) {
        if (event == null || event.getStartLiveResult() == null || !isAdded()) {
            return;
        }
        // PK is treated as closed in voice rooms regardless of the server flag.
        is_open = event.getStartLiveResult().is_open_pk && !LiveItemBean.isVoiceLive(live_Type);
        setLiveNum(event.getStartLiveResult().pkCount);
        showGiftTask(event.getStartLiveResult().showGiftInfo);
        if (is_open) {
            binding.ivPk.setImageResource(R.drawable.icon_pk);
        }
        is_game_switch = event.getStartLiveResult().is_game_switch;
        isStore = event.getStartLiveResult().store_id > 0;
        anchorLiveID = event.getStartLiveResult().live_id;
        anchorLiveStreamId = event.getStartLiveResult().live_stream_id;
        mTitleManager.setMLiveId(anchorLiveID);
        mTitleManager.setMAnchorAccount(Util.getAccount());
        mTitleManager.setMLiveStreamId(anchorLiveStreamId);
        storeId = event.getStartLiveResult().store_id;
        // 开播时已处于PK中，按PK邀请处理
        if (event.getStartLiveResult().pk_id > 0) {
            // initiate runs with only the pk id set, so the account checks find empty strings and,
            // unless another PK is running, the invitation goes down the matching path.
            EnterPkInfoBean pkInfo = new EnterPkInfoBean();
            pkInfo.setPk_id(event.getStartLiveResult().pk_id);
            pkInfo.setIm_code(10091);
            initiate(pkInfo);
        }
        liveAcitionBeanList = event.getStartLiveResult().banner_list;
        showGuardInfo(event.getStartLiveResult().guard_info);
        setTitleAndNotice(event.getStartLiveResult().live_title, event.getStartLiveResult().announcement, "");
        softkeyHideOrShow(new LiveHeadEvent(0));
        if (event.getStartLiveResult().vipAccount != null && event.getStartLiveResult().vipAvatar != null) {
            binding.vip.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().setRoundImgView(binding.vipHead, event.getStartLiveResult().vipAvatar);
            vipAccount = event.getStartLiveResult().vipAccount;
        }
        // The PK rank background is refreshed only when the PK switch is on.
        if (event.getStartLiveResult().live_pk_switch) {
            refreshBackground(event.getStartLiveResult().rank_level);
        }
    }

    /**
     * Ignored when the fragment is detached. A negative count hides the count view; otherwise the
     * text is the remaining count when PK is open, or the not-open text. Example: 3 with PK open
     * gives the remaining-count label followed by 3.
     */
    private void setLiveNum(int num) {
        if (!isAdded()) return;
        pkCount = num;
        if (pkCount >= 0) {
            binding.tvPkNum.setText(is_open ? (getString(R.string.remaining_num) + num) : getString(R.string.not_open));
        } else {
            binding.tvPkNum.setVisibility(View.GONE);
        }
    }


    /**
     * Copies a new vote result into a VotePush so that the display and countdown paths work on a
     * single type, then starts the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVote(LiveVoteResult liveVoteResult) {
        this.liveVoteResult = liveVoteResult;
        VotePush push = new VotePush();
        push.setDiff(this.liveVoteResult.getDiff());
        push.setGuessing_id(this.liveVoteResult.getGuessing_id());
        push.setGuessing_state(this.liveVoteResult.getGuessing_state());
        push.setOne_num(this.liveVoteResult.getOne_num());
        push.setTwo_num(this.liveVoteResult.getTwo_num());
        push.setOption_one(this.liveVoteResult.getOption_one());
        push.setOption_two(this.liveVoteResult.getOption_two());
        push.setPrice(this.liveVoteResult.getPrice());
        push.setRight_option(this.liveVoteResult.getRight_option());
        push.setTitle(this.liveVoteResult.getTitle());
        this.mVotePush = push;

        binding.layout2No.cVoteBg.setVisibility(View.VISIBLE);
        binding.layout2No.tvVoteMsg.setText(liveVoteResult.getTitle());
        voteTime();
    }

    private LiveVoteResult liveVoteResult;

    /**
     * Presenter callback with a vote; it replaces mVotePush and starts the countdown only if none
     * is running.
     */
    @Override
    public void setVote(VotePush vote) {
        binding.layout2No.cVoteBg.setVisibility(View.VISIBLE);
        binding.layout2No.tvVoteMsg.setText(vote.getTitle());
        this.mVotePush = vote;
        voteTime();
    }

    /**
     * The anchor with no vote, or with a vote in state 3, gets the create dialog; everyone else
     * gets the current vote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVote(LiveVoteOpenEvent liveVoteOpenEvent) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (is_author && (mVotePush == null || mVotePush.getGuessing_state() == 3)) {
            new LiveVoteDialogFragment().show(getFragmentManager(), "LiveVoteDialogFragment");
        } else {
            show_vote();
        }
    }

    /**
     * A vote push from IM: the finished badge shows for state 3, and the time and title are hidden
     * then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startVoteIm(VotePush votePush) {
        binding.layout2No.cVoteBg.setVisibility(View.VISIBLE);
        binding.layout2No.stvVoteFinish.setVisibility(votePush.getGuessing_state() == 3 ? View.VISIBLE : View.INVISIBLE);
        binding.layout2No.tvTime.setVisibility(votePush.getGuessing_state() == 3 ? View.GONE : View.VISIBLE);
        binding.layout2No.tvVoteMsg.setVisibility(votePush.getGuessing_state() == 3 ? View.GONE : View.VISIBLE);
        // The countdown restarts only for a running vote whose code is not 5009; otherwise the
        // remaining time is zeroed and the pending ticks are cleared.
        if (votePush.getGuessing_state() != 3 && votePush.getIm_code() != 5009) {
            binding.layout2No.tvVoteMsg.setText(votePush.getTitle());
            voteTime();
        } else {
            // Setting voteRunnable to null lets the next voteTime call build a fresh runnable.
            votePush.setDiff(0);
            if (voteHandler != null && voteRunnable != null) {
                voteHandler.removeCallbacksAndMessages(null);
                voteRunnable = null;
            }
        }
        binding.layout2No.stvBorder.setShaderEnable(true);
        this.mVotePush = votePush;
        if (liveVoteShowDialogFragment != null) {
            // Code 5007 resets the open dialog's own-guess flag before the new data is pushed into
            // it.
            if (votePush.getIm_code() == 5007) {
                liveVoteShowDialogFragment.setUser_is_guessing(false);
            }
            liveVoteShowDialogFragment.setVotePush(votePush);
            liveVoteShowDialogFragment.setNum(votePush);
            liveVoteShowDialogFragment.setTime(getTimeString());
        }
    }

    /**
     * Turns the remaining seconds into "MMm:SSs" with zero padding. Example: 125 gives "02m:05s"
     * and 600 gives "10m:00s".
     */
    private String getTimeString() {
        if (mVotePush == null) return "";
        if (timeSb == null) {
            timeSb = new StringBuilder();
        }
        timeSb.setLength(0);
        if (mVotePush.getDiff() / 60 < 10) {
            timeSb.append("0");
        }
        timeSb.append(mVotePush.getDiff() / 60).append("m:");
        if (mVotePush.getDiff() % 60 < 10) {
            timeSb.append("0");
        }
        timeSb.append(mVotePush.getDiff() % 60).append("s");
        return timeSb.toString();
    }

    /**
     * Starts the one-second countdown only if none is running; an existing runnable keeps going
     * and picks up a replaced mVotePush on its next tick, because it reads the field each time.
     */
    public void voteTime() {
        if (voteHandler == null) {
            voteHandler = new Handler();
        }

        if (voteRunnable == null) {
            voteRunnable = new Runnable() {
                @Override
                public void run() {
                    // When the time reaches 0, the loop stops and the presenter ends the vote with
                    // anchorLiveID.
                    if (mVotePush.getDiff() <= 0) {

                        voteHandler.removeCallbacks(voteRunnable);
                        voteRunnable = null;
                        mPresenter.endVote((RxAppCompatActivity) getActivity(), anchorLiveID);
                        return;
                    }
                    String timeString = getTimeString();
                    // The time is formatted before the decrement. Example: a diff of 3 shows
                    // 00m:03s, 00m:02s and 00m:01s, and the fourth tick sees 0 and ends the vote.
                    mVotePush.setDiff(mVotePush.getDiff() - 1);
                    binding.layout2No.tvTime.setText(timeString);
                    if (liveVoteShowDialogFragment != null && liveVoteShowDialogFragment.isVisible()) {
                        liveVoteShowDialogFragment.setTime(timeString);

                    }
                    voteHandler.postDelayed(voteRunnable, 1000);
                }
            };

            voteHandler.post(voteRunnable);
        }
    }

    private LiveStoreDialogFragment liveStoreDialogFragment;

    /**
     * Schedules every packet in the push on mHandler; an empty push only hides the small icon.
     */
    @Override
    public void showRedBag(RedBagPush redBagPush) {
        if (redBagPush == null || redBagPush.redPacket == null || redBagPush.redPacket.size() <= 0) {
            binding.layoutRedbag.ivHongbaoSmall.setVisibility(View.GONE);
            return;
        }
        mRedBagPush = redBagPush;
        int countdownTime = redBagPush.countdownTime;
        int lootTime = redBagPush.lootTime;

        int delaySeconds = 0;
        Message redbagMsg;
        int startDelay = 0;
        // With an entry time, delaySeconds is the first packet's end time minus the entry time,
        // and it picks the stage to join at.
        if (redBagPush.enterTime > 0) {
            // 距离红包结束的秒数
            delaySeconds = (int) (TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(0).endTime) - TimeUtil.getFormatTimeForDate(redBagPush.enterTime));
            // Inside the loot window: jump straight to looting. mCountdownTime is 0, so the first
            // COUNTDOWNTIME tick switches to the loot stage. Example: with lootTime 10 and 5 s
            // left, looting starts at once.
            if (delaySeconds <= lootTime) {
                redbagId = redBagPush.redPacket.get(0).redPacketId;
                indexRedbag = redBagPush.redPacket.get(0).packetCount;
                enterCount = redBagPush.redPacket.get(0).packetCount;
                showHongbaoSmall();
                //直接启动开始抢红包
                mCountdownTime = 0;
                this.lootTime = delaySeconds;
                TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(0).endTime);


                TimeUtil.getFormatTimeForDate(redBagPush.enterTime);

                // startDelay is still 0 here, so the message is handled on the next loop turn.
                redbagMsg = mHandler.obtainMessage();
                redbagMsg.what = HANDLER_CODE_REDBAG_COUNTDOWNTIME;
                redbagMsg.obj = redBagPush.redPacket.get(0).redPacketId;
                redbagMsg.arg1 = redBagPush.redPacket.get(0).packetCount;
                mHandler.sendMessageDelayed(redbagMsg, startDelay * 1000);
            } else if (delaySeconds > lootTime && delaySeconds <= (redBagPush.countdownTime + redBagPush.lootTime)) {
                redbagMsg = mHandler.obtainMessage();
                redbagMsg.what = HANDLER_CODE_REDBAG;
                redbagMsg.obj = redBagPush.redPacket.get(0).redPacketId;
                redbagMsg.arg1 = redBagPush.redPacket.get(0).packetCount;
                enterCount = redBagPush.redPacket.get(0).packetCount;
                mHandler.sendMessageDelayed(redbagMsg, startDelay * 1000);
            } else {
                // Before the window: wait until the first packet's start time relative to entry.
                startDelay = (int) (TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(0).startTime) - TimeUtil.getFormatTimeForDate(redBagPush.enterTime));
                redbagMsg = mHandler.obtainMessage();
                redbagMsg.what = HANDLER_CODE_REDBAG;
                redbagMsg.obj = redBagPush.redPacket.get(0).redPacketId;
                redbagMsg.arg1 = redBagPush.redPacket.get(0).packetCount;
                mHandler.sendMessageDelayed(redbagMsg, startDelay * 1000);
            }

            // Later packets are scheduled at their own start minus entry, with arg1 0, so the
            // handler uses the pushed countdownTime for them.
            if (redBagPush.redPacket.size() > 1) {
                for (int i = 1; i < redBagPush.redPacket.size(); i++) {
                    startDelay = (int) (TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(i).startTime) - TimeUtil.getFormatTimeForDate(redBagPush.enterTime));

                    redbagMsg = mHandler.obtainMessage();
                    redbagMsg.what = HANDLER_CODE_REDBAG;
                    redbagMsg.obj = redBagPush.redPacket.get(i).redPacketId;
                    redbagMsg.arg1 = 0;
                    mHandler.sendMessageDelayed(redbagMsg, startDelay * 1000);
                }
            }

        } else {
            // Without an entry time, only the first packet is scheduled, against the device clock
            // in yyyyMMddHHmmss form: a start time already past fires now, otherwise the message
            // waits the difference in seconds.
            Message message = mHandler.obtainMessage();
            message.what = HANDLER_CODE_REDBAG;
            message.obj = redBagPush.redPacket.get(0).redPacketId;
            message.arg1 = redBagPush.redPacket.get(0).packetCount;
            long start_Time = TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(0).startTime);
            long systemTime = TimeUtil.getFormatTimeForDate(Long.parseLong(TimeUtil.stampToDate(System.currentTimeMillis(), "yyyyMMddHHmmss")));
            if (start_Time < systemTime) {
                mHandler.sendMessageDelayed(message, 0);
            } else {
                mHandler.sendMessageDelayed(message, (int) (TimeUtil.getFormatTimeForDate(redBagPush.redPacket.get(0).startTime) - TimeUtil.getFormatTimeForDate(Long.parseLong(TimeUtil.stampToDate(System.currentTimeMillis(), "yyyyMMddHHmmss")))) * 1000);
            }
        }
    }

    /**
     * Skipped during PK. It otherwise shows the small icon with its animation, rebinds
     * animationDrawable to it, and makes a tap open the info panel.
     */
    private void showHongbaoSmall() {
        if (is_pk) return;
        binding.layoutRedbag.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRedbag.ivHongbaoSmall.setImageDrawable(getResources().getDrawable(R.drawable.anim_live_hongbao_small));
        animationDrawable = (AnimationDrawable) binding.layoutRedbag.ivHongbaoSmall.getDrawable();
        binding.layoutRedbag.getRoot().setOnClickListener(v -> {
            loadHongbaoInfo();
        });
    }

    /**
     * The first open shows the anchor name and total amount, and binds the grab button to the
     * current redbagId and indexRedbag at tap time. A cached result is instead re-shown with
     * is_loot set.
     */
    private void loadHongbaoInfo() {
        if (mRedBagPush != null && mRedBagResult == null) {
            if (is_author) {
                binding.layoutRedbagInfo.tvLiveRedbagName.setText(SpUtil.getStringValue("LOGIN_NICK_NAME", ""));
            } else {
                if (mEnterRoomResult != null) {
                    binding.layoutRedbagInfo.tvLiveRedbagName.setText(mEnterRoomResult.anchor_nickname);
                }
            }
            // 显示红包总数
            binding.layoutRedbagInfo.tvLiveRedbagEmo.setText(String.valueOf(mRedBagPush.sendEmo));
            binding.layoutRedbagInfo.tvHongbaoInfoBottom.setText(getString(R.string.all_hongbao) + mRedBagPush.sendEmo + getString(R.string.emo_hongbao));
            // 点击抢红包
            binding.layoutRedbagInfo.tvGetHongbao.setOnClickListener(v -> {
                // The anchor loots with anchorLiveID, and a viewer with the room result's live id.
                if (is_author) {
                    mPresenter.lootRedPacket((RxAppCompatActivity) getActivity(), anchorLiveID, redbagId, indexRedbag);
                } else {
                    mPresenter.lootRedPacket((RxAppCompatActivity) getActivity(), mEnterRoomResult.live_id, redbagId, indexRedbag);
                }
            });

            binding.layoutRedbagInfo.ivHongbaoBigAnim.setVisibility(View.VISIBLE);
            binding.layoutRedbagInfo.llHongbaoInfo.setVisibility(View.VISIBLE);
        } else if (mRedBagPush != null && mRedBagResult != null) {
            mRedBagResult.is_loot = true;
            lootRedPacket(mRedBagResult);
        }
    }

    /**
     * Presenter callback for a grab. It caches the result so later taps re-show it; a null result
     * clears the cache and shows nothing.
     */
    @Override
    public void lootRedPacket(RedBagResult result) {
        mRedBagResult = result;
        if (result != null) {
            showBigHongbao(result);
        }
    }

    @Override
    public void loadPkCount(PkNumResult result) {
        setLiveNum(result.pkCount);
    }

    /**
     * Ends the current packet: the icon is hidden and the result is cleared, so the next packet
     * opens the info panel afresh.
     */
    private void resetRedBagDatas() {
        binding.layoutRedbag.getRoot().setVisibility(View.GONE);
        mRedBagResult = null;
        animationDrawable.stop();

    }

    // 系统红包
    private void resetBigRedBagDatas() {
        binding.layoutRedbagInfo.llHongbaoInfo.setVisibility(View.GONE);
        binding.layoutRedbagInfo.llHongbaoResult.setVisibility(View.GONE);
        binding.layoutRedbagInfo.ivHongbaoBigAnim.setVisibility(View.GONE);
        binding.layoutRedbagInfo.ivHongbaoBigAnim.setImageResource(R.drawable.transitions_00001);

        binding.layoutRedbagInfo.tvRedbagInforTitle.setText(getString(R.string.live_congration_hongbao));
    }

    /**
     * Type 0 shows the top bars with the show animation; any other type hides them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void softkeyHideOrShow(LiveHeadEvent event) {
        if (event.type == 0) {//上bar显示
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_show);
            binding.layout1No.getRoot().setVisibility(View.VISIBLE);
            binding.layout2No.getRoot().setVisibility(View.VISIBLE);
            binding.layout1No.getRoot().setAnimation(animation);
            binding.layout2No.getRoot().setAnimation(animation);
            // The notice tag comes back only when there is an announcement and no PK is running.
            if (!TextUtils.isEmpty(announcement) && !is_pk) {
                binding.stvLiveNotice.setVisibility(View.VISIBLE);
                binding.stvLiveNotice.setAnimation(animation);
                if (binding.clNotice.getVisibility() == View.VISIBLE) {
                    binding.clNotice.setAnimation(animation);
                }
            }

            if (C.isHorizontal)
                binding.ivSwitchButton.setVisibility(View.VISIBLE);
        } else {//上bar隐藏
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_hide);
            binding.layout1No.getRoot().setAnimation(animation);
            binding.layout2No.getRoot().setAnimation(animation);
            binding.layout1No.getRoot().setVisibility(View.GONE);
            binding.layout2No.getRoot().setVisibility(View.GONE);
            // Hiding also collapses an open notice panel and sets the button back to the expand
            // text.
            if (!TextUtils.isEmpty(announcement)) {
                binding.stvLiveNotice.setAnimation(animation);
                binding.stvLiveNotice.setVisibility(View.GONE);
                if (binding.clNotice.getVisibility() == View.VISIBLE) {
                    binding.clNotice.setVisibility(View.GONE);
                    binding.stvLiveNotice.setText(R.string.expand);
                }
            }

            if (C.isHorizontal)
                binding.ivSwitchButton.setVisibility(View.GONE);
        }

        // When C.isLandSpace is false, the toolbar is half the longer screen side while the bars
        // show and the full longer side while they hide. Example: 1080x2340 gives 1170 px and 2340
        // px.
        if (!C.isLandSpace) {
            if (event.type == 0) { //显示
                RelativeLayout.LayoutParams toolBarParams = null;
                if (screenHeight > screenWidth) {
                    toolBarParams = new RelativeLayout.LayoutParams(
                            screenHeight / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    toolBarParams = new RelativeLayout.LayoutParams(
                            screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                toolBarParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_msg_list);
                binding.toolbarFrame.setLayoutParams(toolBarParams);
            } else {
                RelativeLayout.LayoutParams toolBarParams = null;
                if (screenHeight > screenWidth) {
                    toolBarParams = new RelativeLayout.LayoutParams(
                            screenHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    toolBarParams = new RelativeLayout.LayoutParams(
                            screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                binding.toolbarFrame.setLayoutParams(toolBarParams);
            }

        } else {
            if (event.type == 0) { //显示

                if (C.isHorizontal && !is_author) {
                    binding.ivSwitchButton.setVisibility(View.VISIBLE);
                }
            } else {

                if (C.isHorizontal && !is_author) {
                    binding.ivSwitchButton.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Resets the PK singleton first so the next room starts with no PK, then unregisters from both
     * buses and stops the heartbeat.
     */
    @Override
    public void onDestroyView() {
        PkInstants.getInstance().setInitiatePush(null);
        PkInstants.getInstance().setPk(false);
        PkInstants.getInstance().setPk_id(0);
        EventBus.getDefault().unregister(this);
        mPresenter.unregister();
        mPresenter.stopHeartbeat();
        C.isHaveGame = false;

        if (liveAdvPopWindow != null) {
            liveAdvPopWindow.dismiss();
            liveAdvPopWindow = null;
        }

        // The vote handler is cleared and nulled, so voteTime builds a fresh one if the view comes
        // back.
        if (voteHandler != null) {
            voteHandler.removeCallbacksAndMessages(null);
            voteHandler = null;
        }

        // Drops pending red-packet ticks and the ad-dismiss runnable, so none of them touch the
        // binding after this.
        mHandler.removeCallbacksAndMessages(null);
        stopPkTimer();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        LiveViewSlideUtil.setFlingListener(null);

        mTitleManager.unInit();
        mTitleManager = null;
        mMsgManager = null;
        super.onDestroyView();
    }

    /**
     * Type 2 events are ignored; other types restart the heartbeat and resume the live through the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveOnForeground(LiveOnForegroundEvent event) {
        LogUtils.d("EventBus: ", "PublishInfoFragment-1  liveOnForeground(LiveOnForegroundEvent event)");
        if (event.type == 2) return;

        mPresenter.startHeartbeat((RxAppCompatActivity) getActivity());
        mPresenter.resumeLive((RxAppCompatActivity) getActivity());

    }

    /**
     * Mirror of liveOnForeground: type 2 is ignored, otherwise the heartbeat stops and the live is
     * paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveOnBackground(LiveOnBackgroundEvent event) {
        LogUtils.d("EventBus: ", "PublishInfoFragment-2  liveOnBackground(LiveOnBackgroundEvent event)");
        if (event.type == 2) return;

        mPresenter.stopHeartbeat();
        mPresenter.pauseLive((RxAppCompatActivity) getActivity());
    }

    /**
     * Anchor and viewer messages go through different presenter calls with the same arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMsg(RoomSendMsgEvent event) {
        LogUtils.d("EventBus: ", "PublishInfoFragment-3  sendMsg(RoomSendMsgEvent event)");
        if (event.isAuthor()) {
            mPresenter.authorSendMsg((RxAppCompatActivity) getActivity(), event.isDanwu(), event.getMsg(), event.isAt(), event.getAtEvent());
        } else {
            mPresenter.playerSendMsg((RxAppCompatActivity) getActivity(), event.isDanwu(), event.getMsg(), event.isAt(), event.getAtEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowGame(GiftDialogShowEvent giftDialogShowEvent) {
        XLog.e("isShowGame : " + giftDialogShowEvent.isShowDialog() + " isTopOrBottom : " + isTopOrBottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gaPayActivity(GoPayListActivityEvent goPayListActivityEvent) {
        WalletActivity.startActivity(getContext());
    }

    /**
     * Request code 100 refreshes the game balance from "MY_SCA".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && mGameLayout != null) {
            mGameLayout.setMoneyTextView(SpUtil.getIntValue("MY_SCA", 0), 0);
        }
    }

    /**
     * Orientation 0 selects the portrait layout; any other value selects landscape.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSwitchScreenEvent(PlayerSwitchScreenEvent event) {
        LogUtils.i("---event:" + event.getCurrentOrientation());
        if (event.getCurrentOrientation() == 0) {
            verticalLayout();
        } else {
            horizontalLayout();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLiveSetting(LiveSettingShowEvent liveSettingShowEvent) {
        notice();
    }

    @Override
    public void beenExit() {
        ToastUtil.show("你已被踢出直播间");
        getActivity().finish();
    }

    /**
     * After a gift is sent, the game balance is refreshed from the "MY_DIAMONDS" preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGift(SendGiftEvent event) {
        if (mGameLayout != null) {
            mGameLayout.setMoneyTextView(SpUtil.getIntValue("MY_DIAMONDS", 0), 0);
        }
    }

    /**
     * Viewer path: it reads liveItemBean and the task id of roomAdvResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdvReward(LiveAdvDismissEvent liveAdvDismissEvent) {
        mPresenter.checkLiveRoomAdv((RxAppCompatActivity) getActivity(), liveItemBean.getLive_id(), roomAdvResult.getTask_id());
    }

    /**
     * Changes visibility only when it differs from the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveRoomInternetBad(LiveRoomInternetEvent liveRoomInternetEvent) {
        if (liveRoomInternetEvent.isShow()) {
            if (binding.rlInternetBad.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.rlInternetBad.setVisibility(View.VISIBLE);
        } else {
            if (binding.rlInternetBad.getVisibility() == View.GONE) {
                return;
            }
            binding.rlInternetBad.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topOrBottom(LiveRoomSlideEvent liveRoomSlideEvent) {
        isTopOrBottom = liveRoomSlideEvent.slideDirection;
    }

    /**
     * Ignored when no game is set. Type 5 hides the game and collapses its bottom area to 0
     * height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void softKeyBoardEvent(AnimEvent animEvent) {
        if (game_type == 0) return;
        if (animEvent.type == 5) {
            binding.gameView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 0));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.gameViewFill.setLayoutParams(lp);
        }

    }

    /**
     * Shown UI with a visible game collapses the game area through the type 5 path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UiVisibilityEvent(UiVisibilityEvent uiVisibilityEvent) {
        if (uiVisibilityEvent.isShow() && binding.gameView.getVisibility() == View.VISIBLE) {
            softKeyBoardEvent(new AnimEvent(5));
        }
    }

    /**
     * Clears chat and cached audience for the next room; in horizontal mode it also returns to the
     * portrait layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLiveRoom(CleanLiveRoomEvent cleanLiveRoomEvent) {
        mMsgManager.clearMsg();
        mUserData.clear();

        if (C.isHorizontal) {
            verticalLayout();
        }
    }

    /**
     * Requests the switch on the server. On success code 0 only game_type is stored; the view is
     * rebuilt later when SwitchGameRespond arrives.
     */
    public void switchGame(int game_type) {
        SwitchGameApi switchGameApi = new SwitchGameApi();
        switchGameApi.setAccess_token(GameUtil.getAccessToken());
        switchGameApi.setLive_id(GameUtil.getRoomLiveId());
        switchGameApi.setGame_type(game_type);

        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {

            @Override
            public void onNext(BaseResultEntity joinGameRespond, String result) {
                if (joinGameRespond.getCode() == 0) {
                    PublishInfoFragment.this.game_type = game_type;
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, GameObserver.getAppObserver().getCurrentActivity());

        manager.doHttpDeal(switchGameApi);
    }

    /**
     * Applies a game switch pushed on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchGamePublish(SwitchGameRespond switchGameRespond) {
        C.isHaveGame = true;
        game_type = switchGameRespond.getGameType();
        if (mGameLayout != null) {
            binding.gameView.removeView((RelativeLayout) mGameLayout);
        }
        // Type 0 removes the game: the area collapses to 0 height and becomes invisible, and both
        // the local and GameMemory state record no game.
        if (game_type == 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 0));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.gameViewFill.setLayoutParams(lp);
            C.isHaveGame = false;
            GameMemory.nowGameType = game_type;
            binding.gameViewFill.setVisibility(View.INVISIBLE);
        } else {
            // Any other type opens a 200 dp area and builds the view. Type 7 is only started on
            // the anchor side, and the game topic is the anchor's stream id or the room result's
            // stream id for viewers.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 200));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.gameViewFill.setLayoutParams(lp);
            binding.gameViewFill.setVisibility(View.VISIBLE);
            initGameView(game_type);
            if (switchGameRespond.getGameType() == 4) {
                mGameLayout.startGameDollData(switchGameRespond.getDoll_game());
            } else if (switchGameRespond.getGameType() == 5) {
                mGameLayout.startGamestar_warsData(switchGameRespond.getStar_wars());
            } else if (switchGameRespond.getGameType() == 7 && is_author) {
                mGameLayout.startGame(switchGameRespond.getGameType());
            }
            if (is_author) {
                mGameLayout.setTopic(anchorLiveStreamId);
            } else {
                mGameLayout.setTopic(mEnterRoomResult.live_stream_id);
            }
        }
        cleanInfoView();
    }

    /**
     * Reuses one dialog and does not show it again while it is already added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGame(ShowSwitchGameEvent event) {
        if (liveRoomSelectGameDialog == null) {
            liveRoomSelectGameDialog = new LiveRoomSwitchGameDialog();
        }
        if (liveRoomSelectGameDialog.isAdded()) {
            return;
        }
        liveRoomSelectGameDialog.show(getFragmentManager(), "GameFragment");
    }

    /**
     * The store dialog is created once, so the live and store ids it received at that first
     * creation stay fixed; later opens only change the dialog type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLiveStore(ShowLiveStoreEvent event) {
        if (liveStoreDialogFragment == null) {
            liveStoreDialogFragment = LiveStoreDialogFragment.newInstance(anchorLiveID, storeId, is_author);
        }
        if (liveStoreDialogFragment.isAdded()) {
            return;
        }
        liveStoreDialogFragment.setDialogType(event.type);
        liveStoreDialogFragment.show(getChildFragmentManager(), "LiveStoreDialogFragment");
    }

    /**
     * The game balance is refreshed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mGameLayout != null) {
            mGameLayout.setMoneyTextView(SpUtil.getIntValue("MY_SCA", 0), 0);
        }
    }

    /**
     * Errors are ignored and empty lists change nothing, so a failed request simply means no
     * activity pager.
     */
    private void getHostData() {
        HostApi hostApi = new HostApi(1);
        HttpManager manager = new HttpManager(new HttpOnNextListener<HostResult>() {
            @Override
            public void onNext(HostResult hostResult, String result) {
                if (hostResult == null || hostResult.getActivity_list() == null || hostResult.getActivity_list().size() == 0)
                    return;
                setHost(hostResult.getActivity_list());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(hostApi);
    }

    /**
     * Builds one page per active activity; inactive entries are skipped, so the index passed to
     * each page counts active entries only.
     */
    private void setHost(List<HostResult.Host> host) {
        int index = 0;
        for (int i = 0; i < host.size(); i++) {
            HostResult.Host h = host.get(i);
            if (h.isActive()) {
                actives.add(h);
                LiveHostFragment f = new LiveHostFragment();
                f.setData(h, index);
                fragments.add(f);
                index += 1;
            }
        }
        // With no active entries the pager stays hidden and no timer is created.
        if (actives.size() <= 0) return;
        binding.hostPager.setVisibility(View.VISIBLE);
        binding.extensibleIndicator.setVisibility(View.VISIBLE);
        hostAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // Keeps every page alive, because the timer calls refresh on any of them.
        binding.hostPager.setOffscreenPageLimit(actives.size());
        binding.hostPager.setAdapter(hostAdapter);
        binding.hostPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                host_pager_position = position;
            }
        });
        binding.extensibleIndicator.initViewPager(binding.hostPager);

        // 定时轮播活动页
        timer = new Timer();
        // Runs on the Timer thread and hops to the UI thread; each run shows and refreshes the
        // next page and wraps to 0. Example: with three actives the pages go 0, 1, 2, 0.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (getContext() == null) return;
                    if (host_pager_position >= actives.size()) {
                        host_pager_position = 0;
                    }
                    binding.hostPager.setCurrentItem(host_pager_position);
                    ((LiveHostFragment) fragments.get(host_pager_position)).refresh();
                    host_pager_position += 1;
                });
            }
        };

        // The first run comes after 50 ms, then every 5000 ms.
        timer.schedule(timerTask, 50, 5000);
    }

    /**
     * Only the anchor with PK open reacts to these statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitiateEvent(InitiateEvent initiateEvent) {
        if (!is_author || !is_open) return;
        int live_pk_status = initiateEvent.getLive_pk_status();

        // 1 starts the wait clock; 2, 5 and 6 stop it with the initiate flag set; 4 stops it
        // without that flag; 3 does nothing.
        switch (live_pk_status) {
            case 1:
                startWaitPk(initiateEvent.getPreset_time());
                break;
            case 2:
            case 5:
            case 6:
                stopWaitPk(true);
                break;
            case 3:
                break;
            case 4:
                stopWaitPk(false);
                break;
        }

    }

    /**
     * Stops any previous wait clock first, so only one timer ticks at a time.
     */
    private void startWaitPk(int preset_time) {
        setPkLayoutVisibility(false);
        stopPkTimer();
        // The elapsed clock starts at epoch 0 and gains one second per tick on the UI thread.
        waitTime = new Date(0);
        pkTimer = new Timer();
        binding.pkWaitTitle.tvPkWaitTime.setText(com.brasabex.androidv4.util.TimeUtil.formatMmssTime(waitTime));
        pkTimerTask = new TimerTask() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        waitTime.setTime(waitTime.getTime() + 1000);
                        binding.pkWaitTitle.tvPkWaitTime.setText(com.brasabex.androidv4.util.TimeUtil.formatMmssTime(waitTime));
                    });
                }
            }
        };
        pkTimer.schedule(pkTimerTask, 1000, 1000);

        // The predicted wait uses the preset, or 15 s when the preset is 0, converted to
        // milliseconds for formatMmssTime.
        binding.pkWaitTitle.tvPkWaitTitle.setText(String.format("%s%s", getResources().getString(R.string.predictWaitTime), com.brasabex.androidv4.util.TimeUtil.formatMmssTime(new Date((preset_time == 0 ? 15 : preset_time) * 1000L))));
        setPkWaitTitleVisibility(true);
    }

    /**
     * Cancelling both the timer and the task, and purging, means a stale tick cannot update the
     * clock after a new wait starts.
     */
    private void stopPkTimer() {
        if (pkTimer != null) {
            pkTimer.cancel();
            pkTimer.purge();
            pkTimer = null;
        }
        if (pkTimerTask != null) {
            pkTimerTask.cancel();
            pkTimerTask = null;
        }
    }

    /**
     * Only PublishActivity hosts the wait UI, so other hosts do nothing here.
     */
    public void stopWaitPk(boolean isInitiate) {
        if (getActivity() instanceof PublishActivity) {
            setPkWaitTitleVisibility(false);
            setPkLayoutVisibility(isInitiate);
            stopPkTimer();
        }
    }

    private void setPkLayoutVisibility(boolean isInitiate) {
    }

    /**
     * Slides the wait title in from -300 to 0 or out from 0 to -300 over 500 ms, on the anchor
     * side only.
     */
    private void setPkWaitTitleVisibility(boolean visOrHide) {
        if (getActivity() instanceof PublishActivity && binding.pkWaitTitle.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // At the starting value the view is made visible and its top margin reset; at the
            // final value the end value is written into the top margin instead of the translation.
            int start = visOrHide ? -300 : 0, end = visOrHide ? 0 : -300;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
            valueAnimator.addUpdateListener(animation -> {
                int value = (Integer) animation.getAnimatedValue();
                if (value == end) {
                    ((ViewGroup.MarginLayoutParams) binding.pkWaitTitle.getRoot().getLayoutParams()).topMargin = end;
                } else {
                    if (value == start) {
                        binding.pkWaitTitle.getRoot().setVisibility(View.VISIBLE);
                        ((ViewGroup.MarginLayoutParams) binding.pkWaitTitle.getRoot().getLayoutParams()).topMargin = 0;
                    }
                    binding.pkWaitTitle.getRoot().setTranslationY(value);
                }
            });
            valueAnimator.setDuration(500);
            valueAnimator.start();
        }
    }

    private static final int[] PK_LEVEL_BG = {
            R.drawable.pk_level_fg_1,
            R.drawable.pk_level_fg_2,
            R.drawable.pk_level_fg_3,
            R.drawable.pk_level_fg_4,
            R.drawable.pk_level_fg_5,
            R.drawable.pk_level_fg_6,
            R.drawable.pk_level_fg_7,
            R.drawable.pk_level_fg_8,
            R.drawable.pk_level_fg_9,
            R.drawable.pk_level_fg_10
    };

    private void refreshBackground(int level) {
    }

    /**
     * Anchor only. Code 1 stores this live id under "mLiveId"; code 10133 with a message, when not
     * exiting, shows it 5 s later for 2 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkSurrenderEvent(PkSurrenderEvent event) {
        if (is_author) {
            if (event.getCode() == 1) {
                SpUtil.setIntValue("mLiveId", mPresenter.getLiveId());
            } else if (event.getCode() == 10133 && !TextUtils.isEmpty(event.getMsg()) && !event.isExit()) {
                binding.tvEncourage.postDelayed(() -> {
                    binding.tvEncourage.setText(event.getMsg());
                    binding.tvEncourage.setVisibility(View.VISIBLE);
                    binding.tvEncourage.postDelayed(() -> binding.tvEncourage.setVisibility(View.GONE), 2000);
                }, 5000);
            }
        }
    }

    /**
     * Allows the next showPkFinishLayout to animate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkFinishEvent(PkFinishEvent event) {
        pkFinish = true;
        setPkLayoutVisibility(true);
    }

    /**
     * Parses the poke payload and shows it as a system message; a consuming poke also updates the
     * anchor's ticket total. Parse failures are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userPokeAnchor(UserPokeAnchorEvent event) {//戳主播
        try {
            ImBean imBean = JSONObject.parseObject(event.getPokeData(), ImBean.class);
            imBean.isSys = true;
            if (imBean.is_consum) {
                showAnchorTotalTicket(imBean.anchor_tickets);
            }
            showMsgList(imBean);
            // && binds tighter than ||, so the message is re-posted when the anchor sees a
            // consuming poke or when the poke is the user's own; refreshGiftTag also receives that
            // re-post.
            if (is_author && imBean.is_consum || TextUtils.equals(imBean.account, userAccount)) {
                EventBus.getDefault().post(imBean);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A gift task with giftId 0 or null counts as none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftTask(ShowGiftInfoEntity info) {
        // During PK only the presence flag is recorded, and the task itself is not stored.
        if (is_pk) {
            isShowGift = info != null && info.giftId != 0;
            return;
        }

        giftTaskEntity = info;
        if (giftTaskEntity == null || giftTaskEntity.giftId == 0) {
            binding.llGiftTask.setVisibility(View.GONE);
            return;
        }
        binding.llGiftTask.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(giftTaskEntity.pic_url)) {
            GlideApp.with(App.getAppContext()).load(giftTaskEntity.pic_url).error(R.drawable.circle_icon_gray).placeholder(R.drawable.circle_icon_gray).into(binding.civGiftTask);
        }

        // Shows the achieved text once sendNum reaches maxNum, otherwise a "3/10" style fraction.
        binding.stvGiftTask.setText(giftTaskEntity.sendNum >= giftTaskEntity.maxNum ? getResources().getString(R.string.achieved) : giftTaskEntity.sendNum + "/" + giftTaskEntity.maxNum);
    }

    /**
     * Created once, together with the adapter that holds this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private List<Goods> mMainGoodsList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMainGoodsList(LiveMainCommodityUpdateEvent event) {
        // The first call builds the list and adapter; later calls clear the same list so the
        // adapter keeps its reference.
        if (mMainGoodsList == null) {
            initMainGoodsLayout();
        } else {
            mMainGoodsList.clear();
        }
        if (event != null && event.mainGoodsList != null) {
            mMainGoodsList.addAll(event.mainGoodsList);
        }

        isShowShopp = !mMainGoodsList.isEmpty();
        // Visible only with goods and outside PK; isShowShopp is updated either way so
        // pkStateChange can restore the panel.
        binding.clMainGoods.setVisibility(!mMainGoodsList.isEmpty() && !is_pk ? View.VISIBLE : View.GONE);
        if (binding.rvMainGoods.getAdapter() != null) {
            binding.rvMainGoods.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Builds the goods list and its adapter once.
     */
    private void initMainGoodsLayout() {
        mMainGoodsList = new ArrayList<>();
        binding.rvMainGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMainGoods.setAdapter(new CommonAdapter<Goods>(getContext(), R.layout.item_main_goods, mMainGoodsList) {
            @Override
            protected void convert(ViewHolder holder, Goods goods, int position) {
                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.civ_image), goods.getGoods_image());
                // Tapping a good opens the store on the goods tab; a viewer also gets that good's
                // detail 100 ms later, after the store has had time to open.
                holder.setOnClickListener(R.id.civ_image, v -> {
                    EventBus.getDefault().post(new ShowLiveStoreEvent(LiveFragmentChangeEvent.FragmentType.GoodsInfo));
                    if (!is_author) {
                        v.postDelayed(() -> EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.GoodsInfo, goods.getGoods_commonId())), 100);
                    }
                });
            }
        });
    }

    /**
     * Viewer only: with a real gift task it asks the gift panel to preselect that tag and gift.
     */
    public void showGiftDialog() {
        if (!is_author && giftTaskEntity != null && giftTaskEntity.giftId > 0) {
            EventBus.getDefault().post(new SelectGiftEvent(giftTaskEntity.tag_id, giftTaskEntity.giftId));
        }
    }

    /**
     * Ignored when detached, when the panel is hidden or on a repeat tap within 1 s.
     */
    public void changeMainGoodsLayoutStatus() {
        if (getContext() == null || binding.clMainGoods.getVisibility() == View.GONE || FastClickUtil.isFastClick(1000))
            return;
        boolean isShowFewer = binding.rvMainGoods.getVisibility() == View.VISIBLE;
        int length = DisplayUtil.dip2px(requireContext(), 50);
        // Collapsing moves the panel 50 dp right and expanding moves it 50 dp left. Example: at
        // density 3 that is 150 px.
        int end = length * (isShowFewer ? 1 : -1);
        int[] value = {0, end};
        int left = binding.clMainGoods.getLeft();
        ValueAnimator animator = ValueAnimator.ofInt(value);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            int pos = (Integer) animation.getAnimatedValue();
            // scale goes from 0 to 1 in both directions and cross-fades the list and the see
            // button.
            float scale = ((float) pos / end);
            if (pos == 0) {
                binding.rvMainGoods.setVisibility(View.VISIBLE);
                binding.stvMainGoodsSee.setVisibility(View.VISIBLE);
            } else if (pos == end) {
                binding.rvMainGoods.setVisibility(isShowFewer ? View.GONE : View.VISIBLE);
                binding.stvMainGoodsSee.setVisibility(isShowFewer ? View.VISIBLE : View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.clMainGoods.getLayoutParams();
                params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                // At the final value the align-end rule is dropped and the offset becomes a start
                // margin, so the new position survives the next layout pass.
                params.setMarginStart(left + pos);
            }
            binding.rvMainGoods.setAlpha(isShowFewer ? 1 - scale : scale);
            binding.stvMainGoodsSee.setAlpha(isShowFewer ? scale : 1 - scale);
            // The arrow turns 0 to 180 degrees while collapsing and 180 to 360 while expanding.
            binding.ivMainGoods.setRotation(scale * 180 + (isShowFewer ? 0 : 180));
            binding.clMainGoods.setLeft(left + pos);
        });
        animator.start();
    }

    @Override
    public void showEnterRoomNormalAnim(ImBean message) {
    }

}
