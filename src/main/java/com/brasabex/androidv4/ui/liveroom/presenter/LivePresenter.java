/*
 * Runs one live room for either the broadcaster or a viewer on top of the Tencent V2TXLive pusher
 * and player, the greenrobot EventBus and backend calls made through HttpManager. A broadcaster
 * calls startPreview to register for events and build the camera pusher, then startLive, whose
 * server reply supplies the live id, push URL and stream id and hands control back to the view
 * through doPublishOrPlay; publishing itself starts in startNormalPublish. A viewer calls
 * enterRoom, which joins the room on the server before the view is told to play, and startPlay
 * pulls the stream. Link (co-host) and PK flows are driven by EventBus messages and server replies
 * that move the live_state and live_pk_status fields, and every PK status change is copied into
 * the PkInstants singleton. Subscriber methods only fire between a register call (startPreview,
 * startGamePreview, smallToBigPlay) and an unregister in pFinish or BigToSmall.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.TextureView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.io.vellenor.anim.bean.event.switchLiveEvent;
import app.io.vellenor.anim.utils.PlayMusicUtils;

import cn.velteVo.onekeyshare.SimplePlatformActionListener;
import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.facebook.CallbackManager;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AcceptLinkApi;
import com.brasabex.androidv4.api.EndApplyPkApi;
import com.brasabex.androidv4.api.EndLinkApi;
import com.brasabex.androidv4.api.EndLiveApi;
import com.brasabex.androidv4.api.EndPKApi;
import com.brasabex.androidv4.api.EnterRoomApi;
import com.brasabex.androidv4.api.ExitRoomApi;
import com.brasabex.androidv4.api.InitiatePkApi;
import com.brasabex.androidv4.api.StartLinkApi;
import com.brasabex.androidv4.api.StartLiveApi;
import com.brasabex.androidv4.api.StartPKApi;
import com.brasabex.androidv4.api.SwitchLiveRoomApi;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.EndLiveResult;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.PkApplyEntity;
import com.brasabex.androidv4.bean.StartLiveResult;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent;
import com.brasabex.androidv4.bean.event.CleanLiveRoomEvent;
import com.brasabex.androidv4.bean.event.EnterRoomEvent;
import com.brasabex.androidv4.bean.event.InitiateEvent;
import com.brasabex.androidv4.bean.event.LinkCloseButtonEvent;
import com.brasabex.androidv4.bean.event.LinkEvent;
import com.brasabex.androidv4.bean.event.LiveUpdatePkAwardEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomBeautyEvent;
import com.brasabex.androidv4.bean.event.StartLiveActionEvent;
import com.brasabex.androidv4.bean.push.InitiatePush;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.ui.voiceroom.ui.RoomUserInfoDialogFragment;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.PkInstants;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.YunBaUtil;
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;
import com.meihu.beautylibrary.manager.MHBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import mabeijianxi.camera.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.event.CarEndLiveEndEvent;
import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

/**
 * Inherits mView and the presenter contract from LiveContract.Presenter; every network reply in
 * this class reports back through mView, so the view must be attached before any request is made.
 */
public class LivePresenter extends LiveContract.Presenter {

    private static final String TAG = "LivePresenter";

    public static final String MY_SELF = "MySelf";

    //定义自己的状态  默认初始化是0
    private int live_state = AUTHOR_LOGIN_DEFAULT_STATE;
    /**
     * Activity passed to startLive or enterRoom; it owns the lifecycle of every HttpManager
     * request and hosts the dialogs, so event handlers that open dialogs assume one of those calls
     * has already run.
     */
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Set only when a viewer gets an end-of-live message with keep_game, so gameEndLiveEnd can
     * show that same result later; it stays null in every other case.
     */
    private EndLiveResult endLiveResult;

    /**
     * Must run before startPreview or startPlay: doPreview reads resources through context, and
     * liveView is the render target for both the local preview and the viewer's player.
     */
    public void setLiveView(TXCloudVideoView liveView, Context context) {
        this.liveView = liveView;
        this.context = context;
    }

    /**
     * Built in doPreview; later code only writes the pause flag and the front-camera flag into it.
     */
    private TXLivePushConfig        mLivePushConfig;
    /**
     * Created only by doPreview. stopPublish, reStartPublish, changeCamera and the pause and
     * resume paths call it without a null check, so they need a preview to exist first.
     */
    private V2TXLivePusher          mLivePusher;
    /**
     * Created lazily by whichever of startPlay or startPKPlay runs first, and that caller's view
     * (liveView or playView) stays its render target because neither method replaces an existing
     * player.
     */
    private V2TXLivePlayer          mLivePlayer;

    private Context                 context;
    private TXCloudVideoView liveView;

    /**
     * Render target for the opponent's stream during PK; it takes effect only if startPKPlay is
     * the call that creates the player.
     */
    public void setPlayView(TXCloudVideoView playView) {
        this.playView = playView;
    }

    private TXCloudVideoView playView;

    /**
     * For a broadcaster this is overwritten with push_rtc_url from the start-live reply and used
     * by publishStream; for a viewer it is the first choice of play URL in startPlay.
     */
    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    /**
     * Fallback play URL that startPlay uses only while rtmpUrl is empty.
     */
    public void setFlv(String flv) {
        this.flv = flv;
    }

    //自己的个人资料
    protected boolean mHaveLoginedChannel = false;
    /**
     * Type 12 is treated as game live throughout: no camera publishing, the caller supplies the
     * stream id, and ending the live stops playback instead of publishing.
     */
    private int mliveType;
    private String mAccessToken;
    private String mMyAccount;
    private String mMyNickname;


    /**
     * Reads the token from SpUtil on first use and caches it; while it is still empty every call
     * reads again, so a token saved later is picked up, but once non-empty it is never refreshed.
     */
    private String getAccessToken() {
        if (Util.isNullOrEmpty(mAccessToken)) {
            mAccessToken = SpUtil.getStringValue("ACCESS_TOKEN", "");
        }
        return mAccessToken;
    }

    /**
     * Same lazy read-and-cache rule as getAccessToken, for the logged-in account.
     */
    private String getMyAccount() {
        if (Util.isNullOrEmpty(mMyAccount)) {
            mMyAccount = SpUtil.getStringValue("ACCOUNT", "");
        }
        return mMyAccount;
    }

    /**
     * Same lazy read-and-cache rule, for the nickname shown in the share dialog.
     */
    private String getMyNickname() {
        if (Util.isNullOrEmpty(mMyNickname)) {
            mMyNickname = SpUtil.getStringValue("LOGIN_NICK_NAME", "");
        }
        return mMyNickname;
    }
    //自己的直播间信息
    private int     mLiveId;
    /**
     * Broadcaster account: its own account after startLive, the host's account after enterRoom or
     * a room switch.
     */
    private String  mAuthorAccount;

    private String  mPublishTitle;
    private String  mCover;
    /**
     * Starts at 4 and is replaced and persisted under ROOM_BEAUTY whenever a RoomBeautyEvent
     * arrives.
     */
    private int mSelectedBeauty = 4;
    private int mSelectedFilter = 0;
    private boolean mEnableTorch    = false;//手电筒
    private boolean mEnableFrontCam = true;
    private boolean mEnableMic      = true;
    /**
     * Becomes true only in initPublishLoginAttribute, which startLive calls; it picks the
     * broadcaster branch in endLiveEvent and makes switchLiveRoom return at once.
     */
    private boolean mIsAuthor       = false;

    /**
     * The broadcaster gets it from the start-live reply (or from setGameStreamId for type 12); a
     * viewer gets the host stream from enterRoom or a room switch. Exit, link and PK-mix requests
     * all send it.
     */
    private String mPublishStreamID;

    private boolean isStart;
    private boolean is_stop;
    private int playQulity;
    private int publishQuality;

    //直播间状态
    private static final int AUTHOR_LOGIN_DEFAULT_STATE    = 0;//初始化状态
    /**
     * live_state holds one of these values; 0 to 7 describe the broadcaster and 8 to 10 a link
     * participant, and a value changes only through the assignments written in this class.
     */
    private static final int AUTHOR_LOGIN_FOREGROUND_STATE = 1;
    private static final int AUTHOR_LIVING_NORMAL_STATE    = 2;//主播直播中 没人连麦
    private static final int AUTHOR_LIVING_FOREGROUND_STATE = 3;
    private static final int AUTHOR_LIVING_LINK_STATE      = 4;//主播直播中 有人连麦
    private static final int AUTHOR_NORMAL_END             = 5;//止播
    private static final int AUTHOR_PAUSE_END              = 6;//主播暂停
    private static final int AUTHOR_LINK_END               = 7;

    private static final int LINKER_LIVING              = 8;//连麦者 连麦中
    private static final int LINKER_PAUSE_END           = 9;//连麦者 暂停
    private static final int LINKER_LIVING_FOREGROUND_STATE = 10;//连麦者 回到前台

    ///////////////////pk///////////////////
    public static final int PK_INITATE         = 11;
    public static final int PK_MATCHINGM       = 12;
    public static final int PK_LINK            = 13;
    public static final int PK_IDLE            = 14;

    /**
     * Starts idle. Each change is also written to PkInstants.setLive_pk_status so other screens
     * read the same status.
     */
    private int live_pk_status = PK_IDLE;

    private String          mActivityIds;

    private String mAnnouncement;
    /**
     * Starts at 4, but initZegoAndCallBack replaces it with the stored PUBLISH_FLAG (default 0); a
     * presenter that never ran startPreview or startGamePreview keeps 4, and the link-apply dialog
     * checks that value.
     */
    private int              mPublishFlag         = 4;
    /**
     * Empty by default, so startPlay falls back to flv until a URL is set.
     */
    private String rtmpUrl              = "";
    private String flv = "";
    private String            mChannel;
    private String      mPwd;
    private String mTab;
    private int    mTabId;
    private String mGoodsCommonIds;
    private String mshow_title;

    /**
     * Flipped by changeCamera and passed to startCamera in doPreview; the is_front setting toggles
     * it together with isFrontCam, and both start true.
     */
    private boolean  mFrontCamera        = true;//前后置摄像头

    private boolean mIs_horizontal;

    /**
     * Filled from the link-start message or from the enter-room reply; while it is non-empty,
     * linkCloseButtonEvent opens this user's profile.
     */
    private String mLinkerAccount;
    /**
     * Reset to an empty string when a link ends; startLink and authorEndLink send it to the
     * server.
     */
    private String  mLinkerStreamID;
    private boolean mIs_official_live;
    /**
     * Value 0 makes pause and resume swap between the real camera and a still image; any other
     * value leaves the video source alone.
     */
    private int mLiveProperty;
    /**
     * Assigned only for type 12 in startLive; other types send whatever it already holds (0 unless
     * set before).
     */
    private int  game_category_id;
    /**
     * Sent to the server only when non-zero.
     */
    private int mliveTicket;
    @Override
    public void setLiveProperty(int type) {
        this.mLiveProperty = type;
    }

    public void setmLiveId(int mLiveId) {
        this.mLiveId = mLiveId;
    }

    public int getmLiveId() {
        return mLiveId;
    }
    public int getLive_pk_status() {
        return live_pk_status;
    }
    /**
     * For type 12, startLiveInner sends this id in place of the generated one.
     */
    public void setGameStreamId(String gameStreamId){
        this.mPublishStreamID = gameStreamId;

    }
    @Override
    public void startPreview() {
        EventBus.getDefault().register(this);
        initZegoAndCallBack();
        doPreview();//本地预览
    }

    /**
     * Sets type 12 before anything else and skips doPreview, so no pusher exists in game mode;
     * loginChannel then goes straight to the start-live request with the supplied game stream id.
     */
    public void startGamePreview(TextureView textureView,String account,String gameStreamId){
        mliveType =12;
        EventBus.getDefault().register(this);
        initZegoAndCallBack();
        this.mAuthorAccount = account;
        this.mPublishStreamID = gameStreamId;
        loginChannel(5);
    }


    /**
     * Builds the RTC-mode pusher, applies watermark, quality and optional beauty hooks, attaches
     * the observer, and finally chooses the video source by live type.
     */
    private void doPreview() {
        mLivePushConfig = new TXLivePushConfig();
        // Every pusher call elsewhere in this class goes through this single instance, so a second
        // doPreview drops the old pusher reference without stopping it.
        mLivePusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        mLivePusher.setWatermark(watermark,300,5,0);
        mLivePushConfig.setPauseFlag(3);

        // Turning on custom processing is what makes the pusher call onProcessVideoFrame for every
        // frame; without beauty the callback is never used.
        if(App.isBeauty()){
            mLivePusher.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture);
        }
        // Encodes at 1280x720 whatever the source is.
        mLivePusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720));

        if (liveView != null) {
            mLivePusher.setRenderView(liveView);
        }
        // The first camera start uses the current mFrontCamera direction before the observer is
        // attached.
        mLivePusher.startCamera(mFrontCamera);
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame){
                // When is_stop is true the frame returns without dstFrame being written.
                if(is_stop){
                    return 0;
                }
                //开启美颜时由美颜管理器处理纹理，否则原样输出
                if(App.isBeauty()){
                    // Any exception thrown by the beauty render also falls back to the source
                    // texture, so a failing filter shows the raw image instead of losing the
                    // frame.
                    try {
                        if(mhBeautyManager != null){
                            dstFrame.texture.textureId = mhBeautyManager.render12(srcFrame.texture.textureId,srcFrame.width,srcFrame.height);
                        }else{
                            dstFrame.texture.textureId = srcFrame.texture.textureId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dstFrame.texture.textureId = srcFrame.texture.textureId;
                    }
                }else{
                    dstFrame.texture.textureId = srcFrame.texture.textureId;
                }
                return 0;
            }
            @Override
            public void onSetMixTranscodingConfig(int code, String msg) {
                super.onSetMixTranscodingConfig(code, msg);
                XLog.i("V2TXLivePusherObserver onSetMixTranscodingConfig : " + code + ", " + msg);
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
                XLog.w("V2TXLivePusherObserver onWarning : " + warningCode + ", " + warningMsg);
                // Only this one warning code shows the network-busy toast; all other warnings are
                // only logged.
                if (warningCode == 1101) {
                    ToastUtil.show(context.getString(R.string.live_net_busy));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                super.onError(errorCode, errorMsg, extraInfo);
                XLog.e("V2TXLivePusherObserver onError : " + errorCode + ", " + errorMsg);

            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus v2TXLivePushStatus, String s, Bundle bundle) {
                super.onPushStatusUpdate(v2TXLivePushStatus, s, bundle);
                XLog.e("V2TXLivePusherObserver onPushStatusUpdate : " + v2TXLivePushStatus + ", " + s + (bundle != null ? ", " + JSONObject.toJSONString(bundle): ""));

            }

            @Override
            public void onGLContextCreated() {
                super.onGLContextCreated();
            }

            @Override
            public void onGLContextDestroyed() {
                super.onGLContextDestroyed();
            }
        });

        // Voice live types replace the camera with a still launcher-icon image; game type 12
        // changes nothing; every other type rebinds liveView and restarts the front camera, so the
        // direction passed above is replaced by front-facing here.
        if (LiveItemBean.isVoiceLive(mliveType)) {
            mLivePusher.startVirtualCamera(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else if(mliveType != 12){
            mLivePusher.setRenderView(liveView);
            mLivePusher.startCamera(true);
        }

    }

    /**
     * Created once on first use; it calls updateAudioState(true), which acts as a delayed
     * automatic unmute.
     */
    private Runnable runnable;

    private String mBackgroundUrl;

    /**
     * Muting the player also schedules an unmute after 3500 ms, and unmuting cancels that pending
     * call. Example: false at 0 ms posts the runnable, true at 1000 ms removes it; with no true
     * call, the runnable unmutes at 3500 ms. Without a player the call only logs.
     */
    public void updateAudioState(boolean isEnable){
        LogUtils.d("AudioStateUpdateEvent : "+isEnable);
        if(runnable == null){
            runnable = () -> updateAudioState(true);
        }
        if(mLivePlayer != null){
            if(isEnable){
                mLivePlayer.resumeAudio();
                App.mHandler.removeCallbacks(runnable);
            }else{
                mLivePlayer.pauseAudio();
                App.mHandler.postDelayed(runnable,3500);
            }
        }
    }
    /**
     * Assumes doPreview has created the pusher; it marks the broadcaster as back in the foreground
     * and resumes both audio and video.
     */
    public void reStartPublish() {
            live_state = AUTHOR_LIVING_FOREGROUND_STATE;
            mLivePusher.resumeAudio();
            mLivePusher.resumeVideo();
    }

    private InitiatePush initiatePush;

    public void setInitiatePush(InitiatePush initiatePush) {
        this.initiatePush = initiatePush;
    }

    public InitiatePush getInitiatePush() {
        return initiatePush;
    }

    /**
     * Stops pushing first, then camera and microphone; there is no null check, so it throws if no
     * preview was built.
     */
    public void stopPublish() {
        mLivePusher.stopPush();
        mLivePusher.stopCamera();
        mLivePusher.stopMicrophone();
    }

    /**
     * Game type 12 returns at once because it has no pusher. Other types record the normal living
     * state and wait 1000 ms before the permission check and the push.
     */
    public void startNormalPublish() {
        if(mliveType == 12){
            return;
        }
        //游戏直播不走这里
        live_state = AUTHOR_LIVING_NORMAL_STATE;
        App.mHandler.postDelayed(this::checkPermissionAndPublish,1000);
    }

    /**
     * Pushes to rtmpUrl, which is the push URL taken from the start-live reply.
     */
    private void publishStream(){
        int ret = mLivePusher.startPush(rtmpUrl);
        LogUtils.d("ret:" + ret);
        // The microphone starts and the start animation event goes out even when startPush
        // returned an error code such as -5, which is only logged as a licence check failure.
        mLivePusher.startMicrophone();
        if (ret == -5) {
            Log.i(TAG, "startRTMPPush: license 校验失败");
        }
        //开始推流,前台显示动画
        EventBus.getDefault().post(new AnimEvent(3));
    }

    @Override
    public void startPlay() {
        PlayMusicUtils.getInstance().putSound(1,R.raw.bg_pk_start_dialog);
        XLog.d("startPlay rtmpUrl:"+ rtmpUrl);
        if(mLivePlayer  == null){
            mLivePlayer = new V2TXLivePlayerImpl(context);
            mLivePlayer.setRenderView(liveView);
            mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onWarning(player, code, msg, extraInfo);
                    LogUtils.e("mLivePlayer onWarning extraInfo : "+extraInfo);
                    LogUtils.e("mLivePlayer onWarning code : "+extraInfo);
                    LogUtils.e("mLivePlayer onWarning msg : "+extraInfo);
                }

                @Override
                public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                    super.onConnected(player, extraInfo);

                    LogUtils.e("mLivePlayer onConnected extraInfo : "+extraInfo);
                }

                @Override
                public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                    super.onError(player, code, msg, extraInfo);
                    LogUtils.e("mLivePlayer onError msg : "+msg);
                    LogUtils.e("mLivePlayer onError code : "+code);
                }

                // Fires on every playing notice, not only the first, so the animation event and
                // hidePlayBackground can be sent again after a reconnect.
                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    super.onVideoPlaying(player, firstPlay, extraInfo);
                    LogUtils.e("mLivePlayer firstPlay : "+firstPlay);
                    EventBus.getDefault().post(new AnimEvent(3));
                    mView.hidePlayBackground();
                }
            });
        }
        XLog.d("startPlay 切换===========开始拉流 rtmpUrl : "+rtmpUrl + ", flv : " + flv);
        //rtmpUrl 为空时改用 flv 拉流
        mLivePlayer.startLivePlay(StringUtils.isNotEmpty(rtmpUrl)?rtmpUrl:flv);
    }

    /////////////////////////////////////消息通道/////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void endLiveEvent(EndLiveResult endLiveResult) {
        // A broadcaster stops publishing, unregisters and goes to the end screen. A viewer either
        // stops only the player and keeps the room open for a persistent game (keeping the result
        // for gameEndLiveEnd), or fully stops playback and leaves.
        if (mIsAuthor) {
            stopPublish();
            pFinish();
            mView.goEndLiveActivity(endLiveResult);
        } else {//代表旁观者
            if (endLiveResult.isKeep_game()) {
                //表示游戏是常驻，不走finish逻辑
                if (mLivePlayer != null) {
                    mLivePlayer.stopPlay();
                }
                this.endLiveResult = endLiveResult;
                mView.publishEndRoom();
            } else {
                stopPlay();
                mView.goEndLiveActivity(endLiveResult);
            }
        }
    }
    ///////////////////////////////////消息通道完//////////////////////////////////////

    ////////////////////////////////////////////////云巴推流拉流相关///////////////////////////////////////////////
    private void initZegoAndCallBack() {
        LogUtils.d("切换===========注册回调");
        // Reads the stored publish flag (0 when absent), which the link-apply dialog tests.
        mPublishFlag = SpUtil.getIntValue("PUBLISH_FLAG",0);
    }


    /**
     * @brief 开始播放数据流
     */
    private void startPlayInner(String streamId) {
        // Logs the requested stream id; a null or empty id is logged as an error and the method
        // returns early.
        LogUtils.d("MySelf: start play " + streamId);
        if (Util.isNullOrEmpty(streamId)) {
            LogUtils.e("MySelf: start play streamId is null or empty" + streamId);
            return;
        }
    }


    /**
     * Orientation 0 rotates the rendered picture to 270 degrees; any other value renders
     * unrotated. Does nothing before a player exists.
     */
    public void setRotation(PlayerSwitchScreenEvent event) {
        if(mLivePlayer == null){
            return;
        }
        if(event.getCurrentOrientation() == 0){
            mLivePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation270);
        }else {
            mLivePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
        }

    }

    /**
     * Set true by stopPlay and never set back to false in this class.
     */
    private boolean playerExitRoom;
    @Override
    public void stopPlay() {
        // Stops the host stream, ends the link when this user is a linker, stops the linker
        // stream, then unregisters through pFinish; stopPlayInner ignores its id and stops the one
        // shared player, so both calls act on the same player.
        playerExitRoom = true;
        LogUtils.d("MySelf: stopPlay  "+mPublishStreamID );
        stopPlayInner(mPublishStreamID);//退出 停止拉流
        if(live_state == LINKER_LIVING){//连麦用户异常退出
            LogUtils.d("连麦者结束连麦");
            linkerEndLink();
        }
        stopPlayInner(mLinkerStreamID);//主播挂断 停止拉流
        pFinish();
    }

    //停止拉流
    private void stopPlayInner(String streamID) {
        if(mLivePlayer != null){
            mLivePlayer.stopPlay();
        }
    }

    public boolean isPlayerExitRoom() {
        return playerExitRoom;
    }

    //开始直播
    public void loginChannel(int result) {
        // The argument is ignored; every call sends a start-live request built from the current
        // fields and mPublishStreamID.
        startLiveInner(mPublishStreamID);
    }

    //绑定房间和主播的account
    private void initPublishLoginAttribute() {
        // Resets live_state to the initial value, marks this presenter as broadcaster and binds
        // the room to the logged-in account.
        live_state = AUTHOR_LOGIN_DEFAULT_STATE;
        mIsAuthor = true;
        mAuthorAccount = getMyAccount();
    }

    private void initPlayLoginAttribute(String authorAccount, String publishStreamID) {
        mAuthorAccount = authorAccount;
        mPublishStreamID = publishStreamID;
    }

    //获取的视频参数
    @Override
    public void startLive(RxAppCompatActivity rxAppCompatActivity, String publishTitle, String mAnnouncement,
                          String mTab, int mTabId, String
                                  activityIds, String goodsCommonIds, String cover, int mliveType,
                          int mliveTicket, boolean is_horizontal, int game_category_id, String mPwd,String show_title,boolean isOfficial,int mLiveProperty,String mBackgroundUrl) {
        // Copies every form value into fields first, because startLiveInner builds its request
        // only from fields. The password is kept only for privacy types and the game category only
        // for type 12, and the stream id passed on matters only for type 12.
        EventBus.getDefault().post(new AnimEvent(2));
        PlayMusicUtils.getInstance().putSound(1,R.raw.bg_pk_start_dialog);
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.mTab = mTab;
        this.mTabId = mTabId;
        mActivityIds = activityIds;
        mGoodsCommonIds = goodsCommonIds;
        this.mPublishTitle = publishTitle;
        this.mAnnouncement = mAnnouncement;
        this.mCover = cover;
        this.mliveType = mliveType;
        this.mLiveProperty = mLiveProperty;
        this.mBackgroundUrl = mBackgroundUrl;
        this.mliveTicket = mliveTicket;
        this.mIs_horizontal = is_horizontal;
        this.mIs_official_live = isOfficial;
        this.mshow_title = show_title;
        if (LiveItemBean.isPrivacyLive(mliveType)) {
            this.mPwd = mPwd;
        }
        initPublishLoginAttribute();
        if (this.mliveType == 12) {
            this.game_category_id = game_category_id;
        }

        startLiveInner(mPublishStreamID);
    }


    /**
     * Drops every earlier subscription before subscribing, so the push channel follows only one
     * room at a time.
     */
    private void subscribeYunBaPush(String streamID, Action.One<Boolean> callback) {
        YunBaUtil.unSubscribeAll(App.getAppContext());
        YunBaUtil.subscribeYunBa(App.getAppContext(), streamID, callback);
    }


    private void startLiveInner(String streamId) {
        LogUtils.d("测试  开始调用直播接口");
        StartLiveApi api = new StartLiveApi();
        api.setAccess_token(getAccessToken());
        // The default stream id is the account, an underscore and the current millis; for account
        // A at millis 123 it is A_123. Type 12 then replaces it with streamId.
        api.setLive_stream_id(getMyAccount() + "_" + System.currentTimeMillis());
        api.setLive_title(mPublishTitle);
        api.setAnnouncement(mAnnouncement);
        api.setLive_cover(mCover);
        api.setLive_tag_name(mTab);
        api.setTagId(mTabId);
        api.setActivity_ids(mActivityIds);
        api.setGoods_commonids(mGoodsCommonIds);
        api.setLive_type(mliveType);
        api.setIs_horizontal(mIs_horizontal);
        api.setGame_category_id(game_category_id);
        api.setIs_official_live(mIs_official_live);
        api.setLive_property(mLiveProperty);
        api.setBackgroundUrl(mBackgroundUrl);
        if (mliveType == 12)
            api.setLive_stream_id(streamId);
        if (LiveItemBean.isPrivacyLive(mliveType)) {
            api.setLive_pwd(mPwd);
        }
        // Type 40 is the only type that sends the program slogan, taken from show_title.
        if(mliveType == 40){
            api.setProgram_slogan(mshow_title);
        }
        // Coordinates are sent only when a latitude is stored; longitude is then read without its
        // own check, and a stored value that is not numeric makes Double.valueOf throw.
        if (!Util.isNullOrEmpty(SpUtil.getStringValue("LOCATION_LATITUDE", ""))) {
            api.setLatitude(Double.valueOf(SpUtil.getStringValue("LOCATION_LATITUDE", "")));
            api.setLongitude(Double.valueOf(SpUtil.getStringValue("LOCATION_LONGITUDE", "")));
        }
        api.setCity(SpUtil.getStringValue("LOCATION_CITY", ""));
        if (mliveTicket != 0) {
            api.setLive_ticket(mliveTicket);
        }
        new HttpManager(new HttpOnNextListener<StartLiveResult>() {
            @Override
            public void onNext(StartLiveResult result, String describe) {
                // A non-zero result code sends the user straight to the end screen with no result;
                // the else branch handles success.
                if (result != null && result.getCode() != 0) {
                    mView.goEndLiveActivity(null);
                } else {
                    // PK state is reset before anything else so a new live never inherits an old
                    // PK status.
                    PkInstants.getInstance().resetPkState();
                    C.IN_ROOM_LIVE_ID = result.live_id;
                    mLiveId = result.live_id;
                    // The live id is saved only when non-zero; closePk reads it back when
                    // getmLiveId returns 0.
                    if (mLiveId != 0) {
                        SpUtil.setIntValue("mLiveId", mLiveId);
                    }
                    LogUtils.d("测试  开始直播接口" + result.reminder);
                    // Game type 12 keeps its push URL unset because nothing is published from this
                    // device.
                    if(mliveType != 12){//游戏直播不需要单独推流
                        setRtmpUrl(result.push_rtc_url);
                    }
                    // The server's stream id replaces the locally generated one, and every later
                    // request and the PK mix config use it.
                    mPublishStreamID = result.live_stream_id;
                    mView.doPublishOrPlay();
                    //加入后台聊天室群
                    mView.joinImGroup(result.GroupId);
                    //让动画管理者 创建动画按钮
                    tellAnimFragment();
                    //通知信息 fragment 要展示的消息
                    tellInfoFragment(result);
                    //更新pk奖励ui
                    if (result.isPkAward > 0) {
                        EventBus.getDefault().post(new LiveUpdatePkAwardEvent(result.isPkAward));
                    }
                    // A pending PK is started only when PkInstants holds both a pk id above 0 and
                    // an initiate push. The status is set to matching first so that initiatePk
                    // takes the start-PK branch, which reads this presenter's own initiatePush
                    // field and falls back to idle when that is null.
                    if (PkInstants.getInstance().getPk_id() > 0) {
                        //获取到PK信息表示需要进行pk
                        if (PkInstants.getInstance().getInitiatePush() != null) {
                            live_pk_status = PK_MATCHINGM;
                            PkInstants.getInstance().setLive_pk_status(live_pk_status);
                            Util.savaLog("开播成功,有PK信息，开始走PK流程");
                            initiatePk();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                mView.goEndLiveActivity(null);
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameEndLiveEnd(CarEndLiveEndEvent event){
        LogUtils.d("直播结束   结束");
        stopPlay();
        mView.goEndLiveActivity(endLiveResult);
    }

    @Override
    public void endLive(RxAppCompatActivity rxAppCompatActivity, int endType) {
        // Local teardown runs before the server call, so if the request fails the stream is
        // already stopped; a failure is reported so that closing again retries the request.
        live_state = AUTHOR_NORMAL_END;

        stopPk();

        // Game type 12 has no pusher, so it only stops the player; stopPlay also unregisters
        // through pFinish.
        if(mliveType == 12){//游戏直播要停止拉流
            stopPlay();
        }else{
            stopPublish();
            pFinish();
        }
        //通知服务器结束直播
        EndLiveApi api = new EndLiveApi();
        api.setAccess_token(getAccessToken());
        api.setLive_id(mLiveId);
        api.setEnd_type(endType);
        new HttpManager(new HttpOnNextListener<EndLiveResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                ToastUtil.show(R.string.live_net_busy);
            }

            @Override
            public void onNext(EndLiveResult result, String describe) {
                // Marks the result as the broadcaster's own before the end screen opens, then
                // leaves the IM group.
                result.isAuthor = true;
                mView.goEndLiveActivity(result);
                mView.quitImGroup();
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void linkCloseButtonEvent(LinkCloseButtonEvent event) {
        // With live_state at LINKER_LIVING and mIsAuthor both true, a confirm dialog ends the
        // link, with event.type choosing the host or linker call; otherwise, when a linker account
        // is known, that user's profile opens instead.
        if (live_state == LINKER_LIVING
                && mIsAuthor) {
            MyBaseTipDialog linkEndDialog = new MyBaseTipDialog(rxAppCompatActivity);
            linkEndDialog.show();
            //点击结束连麦
            linkEndDialog.setMessage(R.string.link_is_end);
            linkEndDialog.setOkButtonText(R.string.confirm);
            linkEndDialog.setOnOkButtonListener(() -> {
                //如是主播
                if (event.type == 1) {
                    authorEndLink();
                } else {//如果是连麦人
                    linkerEndLink();
                }
                linkEndDialog.dismiss();
            });
        } else if (!Util.isNullOrEmpty(mLinkerAccount)) {//有连麦者时显示连麦者资料
            showLinkerInfoDialog();
        }
    }

    /**
     * Needs rxAppCompatActivity for the fragment manager, so it only works after startLive or
     * enterRoom.
     */
    private void showLinkerInfoDialog() {
        RoomUserInfoDialogFragment infoDialogFragment = new RoomUserInfoDialogFragment(mLiveId, mLinkerAccount, false, false);
        infoDialogFragment.show(rxAppCompatActivity.getSupportFragmentManager(), "userInfoDialog");
    }

    /**
     * 接收到了连麦请求
     * 主播接收到了 玩家申请连麦  处理申请连麦和连麦成功
     * 消息实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void linkEvent(LinkEvent imMsg) {
        // Dispatches on the IM code; only 1009, 1011, 1012 and 1013 change anything, and 1010 is
        // only logged.
        switch (imMsg.im_code) {
            case 1009:
                //收到申请连麦
                MyBaseTipDialog baseTipDialog = new MyBaseTipDialog(rxAppCompatActivity);
                baseTipDialog.show();
                baseTipDialog.setMessage(App.getAppContext().getString(R.string.link_apply_tip,imMsg.nickname));
                baseTipDialog.setOkButtonText(R.string.link_apply_ok);
                // When the stored publish flag is 4 the dialog only sets it to 0 and records the
                // link state without calling acceptLink; any other flag value records the state
                // and accepts on the server.
                baseTipDialog.setOnOkButtonListener(() -> {
                    //点击确定 同意连麦
                    if (mPublishFlag == 4) {
                        mPublishFlag = 0;
                        live_state = AUTHOR_LIVING_LINK_STATE;
                    } else {
                        //同意连麦者的申请连麦
                        live_state = AUTHOR_LIVING_LINK_STATE;
                        acceptLink(true);
                    }
                    baseTipDialog.dismiss();
                });
                // Not cancelable, so back or an outside tap cannot close it; only the two buttons
                // decide.
                baseTipDialog.setCancelable(false);
                baseTipDialog.setOnCancelListener(new MyBaseTipDialog.OnCancelListener() {
                    @Override
                    public void onClick() {
                        //拒绝连麦
                        acceptLink(false);
                        baseTipDialog.dismiss();
                    }
                });
                break;
            case 1010:
                //同意连麦
                LogUtils.d("连麦", "同意我的连麦请求");
                break;
            case 1011:
                //拒绝连麦  这里是指连麦人接到主播拒绝连麦后，
                LogUtils.d("连麦", "拒绝我的连麦请求");
                if (!io.vellenor.common.util.Util.isNullOrEmpty(imMsg.msg)) {
                    ToastUtil.show(imMsg.msg);
                }
                break;
            case 1012:
                //开始连麦成功回调---------------------------------------
                LogUtils.d("连麦", "开始连麦成功回调");
                // A linker ignores repeated start messages, so its link fields are not
                // overwritten.
                if (live_state == LINKER_LIVING) {//防止重复点击连麦者也对看到申请连麦按钮
                    return;
                }
                // Records who is linked and which stream they publish; startLink and authorEndLink
                // later send this stream id.
                mLinkerAccount = imMsg.account;
                mLinkerStreamID = imMsg.link_live_stream_id;
                if (mIsAuthor) {
                    startPlayInner(mLinkerStreamID);
                } else {//旁观者 拉连麦者的流
                    startPlayInner(mLinkerStreamID);
                }
                break;
            case 1013:
                //结束连麦成功回调 恢复初始化
                LogUtils.d("连麦", "结束连麦成功回调");
                // A linker stops publishing unless isLinkerEndLink is set and falls back to the
                // initial state; a host only forgets the linker stream; a viewer also calls
                // stopPlayInner, which stops the one shared player whatever id it is given.
                if (live_state == LINKER_LIVING) {//防止重复点击连麦者也对看到申请连麦按钮
                    if (!isLinkerEndLink) {
                        stopPublish();
                    }
                    live_state = AUTHOR_LOGIN_DEFAULT_STATE;
                } else {
                    if (mIsAuthor) {
                        mLinkerStreamID = "";
                    } else {
                        //停止播放连麦者流 解绑
                        stopPlayInner(mLinkerStreamID);
                        mLinkerStreamID = "";
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean isLinkerEndLink = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void beauty(RoomBeautyEvent beautyEvent) {
        LogUtils.d("EventBus: ", "PublishVideoFragmentPresenter1-  beauty(RoomBeautyEvent event)");
        // Only stores and persists the chosen level.
        mSelectedBeauty = beautyEvent.getBeauty();
        SpUtil.setIntValue("ROOM_BEAUTY",mSelectedBeauty);
    }


    /**
     * isFrontCam mirrors mFrontCamera for the settings panel; isFlash holds the torch state and
     * isImage holds the mirror state.
     */
    boolean isFrontCam = true;
    boolean isFlash = false;
    boolean isImage = false;

    /**
     * A new callback manager and share helper are created for each Facebook share request.
     */
    private CallbackManager callbackManager;
    private FaceBookShareUtils faceBookShareUtils;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void settingPopEvent(AuthorSettingPopEvent settingEvent) {
        LogUtils.d("EventBus: ", "PublishVideoFragmentPresenter2-  settingPopEvent(AuthorSettingPopEvent event)");
        switch (settingEvent.getType()) {
            // Flipping to the front camera also clears the torch flag, since only the rear camera
            // has a torch in this flow.
            case is_front:
                isFrontCam = !isFrontCam;
                changeCamera();
                if(isFrontCam){
                    isFlash = false;
                }
                break;
            case anchorShare://直播间分享
                // The share link is formatted from the live id and the activity's language; the
                // link is public and its page needs only the live id, so the token is left empty.
                // The cast requires the activity to be a MyAbsBaseActivity.
                String shareUrl = String.format(C.WebUri.WEB_PUBLISH_URL, mLiveId, "", ((MyAbsBaseActivity) rxAppCompatActivity).reaschLanguage()) ;//直播间web
                ShareBottomDialog shareBottomDialog;
                // Landscape and portrait use different dialog constructors; the portrait one takes
                // an extra false argument.
                if (C.isLandSpace) {
                    shareBottomDialog = new ShareBottomDialog(App.getAppContext().getCurrentActivity(), mPublishTitle, getMyNickname(), SpUtil.getStringValue("HEAD_LOW_URL",""), mCover, shareUrl, 1);
                } else {
                    shareBottomDialog = new ShareBottomDialog(App.getAppContext().getCurrentActivity(), mPublishTitle, getMyNickname(), SpUtil.getStringValue("HEAD_LOW_URL",""), mCover, shareUrl, 1,false);
                }
                // Only a successful share closes the dialog; cancel and error fall through to the
                // base listener.
                shareBottomDialog.setPlayerShareToFaceBook((title, content, imagePath, dialogURL) -> {
                    callbackManager = CallbackManager.Factory.create();
                    faceBookShareUtils = new FaceBookShareUtils(rxAppCompatActivity, callbackManager, new SimplePlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            LogUtils.d("facebook分享   onSuccess");
                            shareBottomDialog.dismiss();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            super.onCancel(platform, i);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            super.onError(platform, i, throwable);
                        }
                    });
                    faceBookShareUtils.share(title, content, imagePath, dialogURL);

                });
                shareBottomDialog.show();
                break;
            case flash:
                // The torch can only change with the rear camera, and the flag flips only after
                // the torch call has been made.
                if (!isFrontCam) {
                    mLivePusher.getDeviceManager().enableCameraTorch(!isFlash);
                    isFlash = !isFlash;
                }
                break;
            case is_image:
                // Toggles encoder mirroring with its own isImage flag and logs the pusher's
                // return code; this case then falls into default.
                isImage = !isImage;
                LogUtils.e("设置直播镜像 : "+isImage +" "+ mLivePusher.setEncoderMirror(isImage));
            default:
                break;
        }
    }


    /**
     * Writes the current stream id into the result before posting, then posts it twice, once
     * wrapped in StartLiveActionEvent and once raw, so subscribers of either type receive it.
     */
    private void tellInfoFragment(StartLiveResult result) {//直播的实体类
        result.live_stream_id = mPublishStreamID;
        EventBus.getDefault().post(new StartLiveActionEvent(result));
        EventBus.getDefault().post(result);
    }

    private void tellAnimFragment() {
        //标记直播间动画的状态
        EventBus.getDefault().post(new AnimEvent(1));
    }
    /////////////////////////////////////直播相关结束////////////////////////////////////

    ///////////////////////////////////其他生命周期//////////////////////////////////////

    @Override
    public void resumeLive(int type) {
        // Type 1 is the broadcaster returning to the foreground; the JSON log uses the raw
        // mMyAccount field, which is null until getMyAccount has run once.
        if(type == 1){
            JSONObject object = new JSONObject();
            object.put("mLiveId",mLiveId);
            object.put("mliveType",mliveType);
            object.put("mLiveProperty",mLiveProperty);
            object.put("mPublishStreamID",mPublishStreamID);
            object.put("mMyAccount",mMyAccount);
            XLog.e("resumeLive 主播回到直播间 : "+object.toJSONString());
            if(mliveType != 12){
                LogUtils.d("主播", "回到前台 开始推流");
                live_state = AUTHOR_LIVING_FOREGROUND_STATE;
                // Undoes pauseLive for camera-video rooms: restarts the camera in the direction
                // set in the panel and drops the still image; audio resumes for every non-game
                // type.
                if(mLiveProperty == 0){
                    mLivePusher.startCamera(isFrontCam);
                    mLivePusher.stopVirtualCamera();
                }
                mLivePusher.resumeAudio();
            }
        }else{
            // A linker moves from the paused state to the foreground state; nothing is republished
            // here.
            if (live_state == LINKER_PAUSE_END) {
                LogUtils.d("连麦人", "回到前台 开始推流");
                live_state = LINKER_LIVING_FOREGROUND_STATE;
            }
        }

    }

    @Override
    public void pauseLive(int type) {
        // Type 1 marks the broadcaster as paused; non-game rooms of property 0 keep pushing a
        // still launcher image in place of the camera, and audio is paused.
        if(type == 1){
            JSONObject object = new JSONObject();
            object.put("mLiveId",mLiveId);
            object.put("mliveType",mliveType);
            object.put("mLiveProperty",mLiveProperty);
            object.put("mPublishStreamID",mPublishStreamID);
            object.put("mMyAccount",mMyAccount);
            XLog.e("pauseLive 主播离开直播间 : "+object.toJSONString());
            live_state = AUTHOR_PAUSE_END;//给自己设置一个后台的标识
            if(mliveType != 12){//非游戏直播 后台 需要图片
                LogUtils.d("主播", "回到后台 停止推流");
                if(mLiveProperty == 0){
                    mLivePusher.startVirtualCamera(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                }
                mLivePusher.pauseAudio();
            }
        }else{
            // A linker that is mid-link stops publishing entirely when sent to the background.
            if (live_state == LINKER_LIVING) {
                live_state = LINKER_PAUSE_END;//给自己设置一个后台的标识
                stopPublish();
                LogUtils.d("连麦人", "回到后台 停止推流");
            }
        }
    }

    public void checkPermissionAndPublish() {
        // 0 is PackageManager.PERMISSION_GRANTED, so publishing starts here only when both camera
        // and microphone are already granted; otherwise permissions are requested with code 101
        // and this method does not publish.
        if (ContextCompat.checkSelfPermission(App.getAppContext(), "android.permission.CAMERA") == 0 &&
                ContextCompat.checkSelfPermission(App.getAppContext(), "android.permission.RECORD_AUDIO") == 0) {
            publishStream();
        } else {
            ActivityCompat.requestPermissions(rxAppCompatActivity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 101);
        }
    }

    /**
     * Registers on EventBus again, pairing with the unregister in BigToSmall.
     */
    public void smallToBigPlay(TextureView textureView) {
        EventBus.getDefault().register(this);
        swiftRemoveView(textureView);
    }

    private void swiftRemoveView(TextureView liveViewTextureView) {
        C.ISSUSPENSION = false;//通知悬浮窗移除
        EventBus.getDefault().post(new AnimEvent(3));
    }

    @Override
    public void enterRoom(RxAppCompatActivity rxAppCompatActivity, String anchorAccount, int live_id, String live_stream_id, String headLowUrl) {
        // The live id is stored first because exitRoom and the PK calls need it. With IM_APP_TYPE
        // set the room is entered directly; otherwise the push channel is subscribed first and the
        // room is entered only if the callback reports true, so a false result leaves the user
        // outside the room.
        this.rxAppCompatActivity = rxAppCompatActivity;
        mLiveId = live_id;//进入房间后需要赋值liveId 退出房间需要使用
        LogUtils.d("======  登入房间");
        initPlayLoginAttribute(anchorAccount, live_stream_id);
        if (SpUtil.getBooleanValue("IM_APP_TYPE", false))
            enterInRoom(rxAppCompatActivity, anchorAccount, live_id, live_stream_id, headLowUrl);
        else
            subscribeYunBaPush(mPublishStreamID, new Action.One<Boolean>() {
                @Override
                public void invoke(Boolean p1) {
                    if(p1){
                        enterInRoom(rxAppCompatActivity, anchorAccount, live_id, live_stream_id, headLowUrl);
                    }
                }
            });
    }

    private void enterInRoom(RxAppCompatActivity rxAppCompatActivity, String anchorAccount, int live_id, String live_stream_id, String headLowUrl) {
        // Server join for a viewer; nothing is played until the reply asks the view to play.
        EnterRoomApi api = new EnterRoomApi();
        api.setLive_id(live_id);
        api.setAccess_token(getAccessToken());
        api.setAnchor_account(anchorAccount);
        api.setLive_stream_id(live_stream_id);
        new HttpManager(new HttpOnNextListener<EnterRoomResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                LogUtils.d("进入别人直播间接口回调", ex.getMessage());
            }

            @Override
            public void onNext(EnterRoomResult result, String describe) {
                // 2005 opens the ended-room screen, 0 completes the join, 1030 or 1048 make the
                // view exit on its own; any other code is only logged.
                if (result.getCode() == 2005) {
                    mView.enterEndRoomGoEndLiveResult(result);
                } else if (result.getCode() == 0) {
                    LogUtils.d("======  进入房间 live_stream_id="+live_stream_id+",live_id = "+live_id);
                    // Link info comes from the server so a viewer who joins during a link already
                    // knows the linker.
                    mLinkerStreamID = result.link_stream_id;
                    mLinkerAccount = result.link_account;
                    C.LiveRoom.forbid = result.is_banned;
                    // Local values are written into the reply before EnterRoomEvent is posted, so
                    // subscribers see the ids and avatar this client used, whatever the server
                    // returned for them.
                    result.anchor_account = anchorAccount;
                    result.authorHeadLowUrl = headLowUrl;
                    result.live_stream_id = live_stream_id;
                    result.live_id = live_id;
                    EventBus.getDefault().post(new EnterRoomEvent(result));
                    mView.doPublishOrPlay();
                    //加入后台聊天室群
                    mView.joinImGroup(result.GroupId);
                    //进入房间发送 IM
                    mView.sendEnterIM(result.enterIM);
                } else if (result.getCode()==1030 || result.getCode() == 1048) {
                    mView.autoExit();
                }
                LogUtils.d("进入别人直播间接口回调", result.getCode() + "");
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    //连麦者同意或者拒绝 连麦请求
    @Override
    public void acceptLink(boolean isAccept) {
        // Sends the accept or reject choice and ignores the reply; the link itself starts only
        // when the 1012 message arrives.
        AcceptLinkApi api = new AcceptLinkApi(getAccessToken(), mLiveId,isAccept);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }

            @Override
            public void onNext(EmptyResult result, String describe) {

            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    private void startLink() {
        StartLinkApi api = new StartLinkApi();
        api.setAccess_token(getAccessToken());
        api.setLive_stream_id(mPublishStreamID);
        api.setLive_id(mLiveId);
        api.setLink_live_stream_id(mLinkerStreamID);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }

            @Override
            public void onNext(EmptyResult result, String describe) {

            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }


    @Override
    public void authorEndLink() {
        //结束连麦 --- 主播视角
        EndLinkApi api = new EndLinkApi();
        api.setAccess_token(getAccessToken());
        api.setLive_stream_id(mPublishStreamID);
        api.setLive_id(mLiveId);
        api.setLink_live_stream_id(mLinkerStreamID);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }

            @Override
            public void onNext(EmptyResult result, String describe) {

            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    @Override
    public void linkerEndLink() {
    }


    /**
     * 退出房间
     * 退出的消息不再处理
     */
    @Override
    public void exitRoom(RxAppCompatActivity rxAppCompatActivity) {
        // The IM group is left only after the server confirms; a failed request keeps the group
        // joined and only prints the error.
        ExitRoomApi api = new ExitRoomApi();
        api.setAccess_token(getAccessToken());
        api.setLive_id(mLiveId);
        api.setLive_stream_id(mPublishStreamID);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult result, String describe) {
                LogUtils.d("exitRoom result code " + result.getCode());
                mView.quitImGroup();
            }

            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    public void pFinish() {
        // Unsubscribes the push channel only in the non-IM mode, the same mode in which enterRoom
        // subscribed it.
        if (!SpUtil.getBooleanValue("IM_APP_TYPE",false))
            YunBaUtil.unSubscribeAll(App.getAppContext());
        LogUtils.d("切换===========注销回调  退出登录");
        mHaveLoginedChannel = false;
        EventBus.getDefault().unregister(this);
    }

    ///////////////////直播间切换//////////////////////


    private int     mCurrentOrientation;

    @Override
    public void BigToSmall() {
        // Only unregisters from EventBus; pusher and player are left running.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void switchRoomInit(int mLiveId, String mPublishStreamID, String mAuthorAccount) {
        // Replaces the room ids with the new room's values; only a broadcaster then calls
        // loginChannel, which sends a start-live request built from the current fields.
        this.mLiveId = mLiveId;
        LogUtils.d("======  登入房间");
        this.mPublishStreamID = mPublishStreamID;
        this.mLiveId = mLiveId;
        this.mAuthorAccount = mAuthorAccount;
        if (mIsAuthor)
            loginChannel(4);
    }

    @Override
    public void liveRoomSwitch(int mCurrentOrientation) {
        this.mCurrentOrientation = mCurrentOrientation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLiveRoom(switchLiveEvent event) {
        // Only viewers switch rooms.
        if (mIsAuthor)
            return;
        //旁观者 切换直播间
        LogUtils.d("切换===========登入房间 mPublishStreamID=" + event.getPlayUrl() + ",mLiveId=" + event.getEnter_live_id());
        C.isHorizontal = event.is_horizontal();
        // The clean event goes out before the request, so the UI is cleared even if the switch
        // fails, and a failed request then makes the view exit on its own.
        EventBus.getDefault().post(new CleanLiveRoomEvent(event.getPic_head_high(),event.getPlayUrl(),
                event.getEnter_live_id(),event.getAccount()));
        SwitchLiveRoomApi api = new SwitchLiveRoomApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setEnter_live_id(event.getEnter_live_id());
        // The exit ids are still the old room's values here; they are replaced only in the success
        // branch through switchRoomInit.
        api.setExit_live_id(mLiveId);
        api.setExit_live_stream_id(mPublishStreamID);
        // The current activity is cast to RxAppCompatActivity, which throws if a different
        // activity is in front.
        RxAppCompatActivity activity = (RxAppCompatActivity)App.getAppContext().getCurrentActivity();
        new HttpManager(new HttpOnNextListener<EnterRoomResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                mView.autoExit();
            }

            @Override
            public void onNext(EnterRoomResult result, String describe) {
                if (result.getCode() == 2005) {
                    mView.enterEndRoomGoEndLiveResult(result);
                } else if (result.getCode() == 0) {
                    // Runs before the link fields are set, so everything after it refers to the
                    // new room.
                    switchRoomInit(event.getEnter_live_id(),event.getPlayUrl(),result.anchor_account);
                    LogUtils.d("======  进入房间");
                    C.IN_ROOM_LIVE_ID = event.getEnter_live_id();
                    mLinkerStreamID = result.link_stream_id;
                    mLinkerAccount = result.link_account;
                    C.LiveRoom.forbid = result.is_banned;
                    result.authorHeadLowUrl = event.getPic_head_high();
                    result.live_stream_id = event.getPlayUrl();
                    result.live_id = event.getEnter_live_id();
                    EventBus.getDefault().post(new EnterRoomEvent(result));
                }
                LogUtils.d("进入别人直播间接口回调", result.getCode() + "");
            }
        }, activity).doHttpDeal(api);
    }

    ///////////////////////////直播游戏//////////////////
    @Override
    public void pausePlay() {
        // Pauses both tracks of the shared player and does nothing when no player exists;
        // resumePlay reverses it.
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
    }

    @Override
    public void resumePlay() {
        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
    }

    @Override
    public void matchPK(int pk_state) {
        // Lets the caller set any PK status directly and copies it to PkInstants.
        live_pk_status = pk_state;
        PkInstants.getInstance().setLive_pk_status(live_pk_status);
    }

    @Override
    public void initiatePk() {
        // Acts as a toggle on the PK button: while waiting for a match it cancels, when matched it
        // agrees, when idle it starts a request; in PK_LINK the click does nothing.
        Util.savaLog("进入PK流程此时主播状态为 : " + live_state+", live_pk_status : "+live_pk_status);
        //点击PK 先看下当前状态
        switch (live_pk_status) {
            case PK_INITATE:
                //如果是等待他人认同 点击事件便是取消PK
                cancelPk();
                break;
            case PK_MATCHINGM:
                // The matched push is read from this presenter's field set by setInitiatePush;
                // when it is missing the status returns to idle and the UI gets InitiateEvent(2).
                if (initiatePush == null) {
                    live_pk_status = PK_IDLE;
                    PkInstants.getInstance().setLive_pk_status(live_pk_status);
                    EventBus.getDefault().post(new InitiateEvent(2));
                    return;
                }
                startPK();
                break;
            case PK_IDLE:
                //初始化状态 点击事件是发起PK
                initiate();
                break;
            default:
                break;
        }
    }

    /**
     * pk 发起邀请
     */
    private void initiate() {
        // Code 0 moves to PK_INITATE and passes the server countdown to the UI; 2011 or 2012
        // return to idle; 2013 posts InitiateEvent(6) without changing the status; any other code
        // changes nothing.
        Util.savaLog("发起PK操作");
        InitiatePkApi api = new InitiatePkApi();
        api.setAccess_token(Util.getToken());
        api.setLive_id(mLiveId);
        new HttpManager(new HttpOnNextListener<PkApplyEntity>() {
            @Override
            public void onNext(PkApplyEntity result, String describe) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        live_pk_status = PK_INITATE;
                        PkInstants.getInstance().setLive_pk_status(live_pk_status);
                        InitiateEvent event = new InitiateEvent(1);
                        event.setPreset_time(result.getPreset_time());//倒计时
                        EventBus.getDefault().post(event);
                        Util.savaLog("发起PK成功");
                    }
                    if (result.getCode() == 2011
                            || result.getCode() == 2012) {
                        live_pk_status = PK_IDLE;
                        PkInstants.getInstance().setLive_pk_status(live_pk_status);
                        EventBus.getDefault().post(new InitiateEvent(2));
                        Util.savaLog("发起PK失败" + result.getCode());
                    }
                    if (result.getCode() == 2013) {
                        //直播无法PK
                        EventBus.getDefault().post(new InitiateEvent(6));
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    /**
     * 取消匹配
     */
    private void cancelPk() {
        // Only a code 0 reply returns the status to idle; a failed request keeps the waiting
        // state, so the next click tries to cancel again.
        Util.savaLog("取消PK操作");
        EndApplyPkApi api = new EndApplyPkApi();
        api.setAccess_token(Util.getToken());
        api.setLive_id(mLiveId);
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String describe) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        live_pk_status = PK_IDLE;
                        PkInstants.getInstance().setLive_pk_status(live_pk_status);
                        EventBus.getDefault().post(new InitiateEvent(2));
                        Util.savaLog("成功取消PK");
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                Util.savaLog("取消PK失败");
                Util.savaLog(ex);
                ex.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    /**
     * 游戏匹配同意参加
     */
    private void startPK() {
        // Requires initiatePush, which initiatePk has already checked. A null reply resets to
        // idle; code 0 moves to PK_LINK; 2011 or 2012 reset to idle. The single PkInstants write
        // at the end copies whatever status the codes left.
        Util.savaLog("同意PK操作");
        StartPKApi api = new StartPKApi();
        api.setAccess_token(Util.getToken());
        api.setLive_id(mLiveId);
        api.setPk_id(initiatePush.getPk_id());
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String describe) {
                if (result == null) {
                    live_pk_status = PK_IDLE;
                    PkInstants.getInstance().setLive_pk_status(live_pk_status);
                    EventBus.getDefault().post(new InitiateEvent(2));
                    return;
                }
                if (result.getCode() == 0) {
                    Util.savaLog("与她PK成功");
                    live_pk_status = PK_LINK;//开始混流
                }

                if (result.getCode() == 2011 ||
                        result.getCode() == 2012) {
                    live_pk_status = PK_IDLE;
                    EventBus.getDefault().post(new InitiateEvent(2));
                    Util.savaLog("同意PK失败" + result.getCode());
                }
                if (result.getCode() == 2013) {
                    EventBus.getDefault().post(new InitiateEvent(6));
                }
                PkInstants.getInstance().setLive_pk_status(live_pk_status);
            }

            @Override
            public void onError(ApiException ex) {
                Util.savaLog("与她Pk失败");
                Util.savaLog(ex);
                ex.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }


    private void changeCamera() {
        // The camera is switched on the device only while the pusher is pushing; otherwise only
        // the flag and the config change.
        mFrontCamera = !mFrontCamera;

        if(mLivePusher.isPushing() == 1){
            mLivePusher.getDeviceManager().switchCamera(mFrontCamera);
        }
        mLivePushConfig.setFrontCamera(mFrontCamera);
    }

    public void setLiveType(Integer liveType){
        this.mliveType = liveType;
    }

    /**
     * Read on the pusher's frame callback; while null, frames pass through unprocessed.
     */
    private MHBeautyManager mhBeautyManager;
    public void setMHBeautyManager(MHBeautyManager mhBeautyManager){
        this.mhBeautyManager = mhBeautyManager;
    }

    /**
     * Requires initiatePush. Whichever side, initiator or receiver, matches this live id mixes the
     * other anchor's stream into its own and plays the other's URL; if neither id matches, only
     * the status changes.
     */
    public void playPk() {
        Util.savaLog("PK开始，开始混流");
        live_pk_status = PK_LINK;
        PkInstants.getInstance().setLive_pk_status(live_pk_status);

        int     applyLiveId         = initiatePush.getApplyLiveId();//发起者直播间
        int     reviceLiveId        = initiatePush.getRecevice_live_id();// 接收者直播间
        if (applyLiveId == mLiveId) {
            mLivePusher.setMixTranscodingConfig(createConfig(initiatePush.getRecevice_live_stream_id(), initiatePush.getAccount()));
            //拉流 接收者主播流
            startPKPlay(initiatePush.getRecevicePlayUrl());
        }
        if (reviceLiveId == mLiveId) {
            mLivePusher.setMixTranscodingConfig(createConfig(initiatePush.getApplyStreamId(), initiatePush.getApplyAccount()));
            //拉流 发起者主播流
            startPKPlay(initiatePush.getApplyPlayUrl());
        }
    }

    //结束pk
    public void closePk(int type) {
        // Ends PK without the exit flag.
        closePk(type,false);
    }

    /**
     * 游戏结束，调用关闭接口
     * 不论哪种方式结束-游戏关闭！！！
     */
    public void closePk(int type,boolean isExit) {//调用服务器接口
        // Type 1 stops mixing locally before the request. Type 3 sends the surrender live id,
        // falling back to the id saved at start when getmLiveId is 0; with isExit it also sends
        // the exit flag and stops mixing. The status returns to idle only for type 1 after a code
        // 0 reply.
        Util.savaLog("结束PK:" + type);
        if (type == 1) {
            stopPk();
        }
        EndPKApi api = new EndPKApi();
        api.setAccess_token(Util.getToken());
        if (initiatePush != null)
            api.setPk_id(initiatePush.getPk_id());
        api.setType(type);
        if (type == 3) {//认输
            api.setSurrender_live_id(getmLiveId() == 0? SpUtil.getIntValue("mLiveId",0):getmLiveId());
            if(isExit){
                api.setIsExit(1);
                stopPk();
            }
        }
        XLog.e("closePk : "+api.getSurrender_live_id()+" "+JSONObject.toJSONString(api));
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String describe) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        Util.savaLog("结束PK成功");
                        if (type == 1) {
                            live_pk_status = PK_IDLE;
                            PkInstants.getInstance().setLive_pk_status(live_pk_status);
                            PkInstants.getInstance().setPk(false);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
                Util.savaLog("结束PK失败");
                Util.savaLog(ex);
            }
        }, rxAppCompatActivity).doHttpDeal(api);
    }

    //混流结束 自己 pk监听 他方pk关闭
    public void stopPk() {
        // Mixing is cleared only while the pusher is pushing, and the shared player is stopped
        // only while it plays, so this is harmless when there is no PK.
        Util.savaLog("结束混流");
        //取消混流
        //停止 拉流
        if (mLivePusher != null && mLivePusher.isPushing() == 1) {
            mLivePusher.setMixTranscodingConfig(null);
        }
        if (mLivePlayer!= null && mLivePlayer.isPlaying() == 1) {
            mLivePlayer.stopPlay();
        }
    }

    /**
     * Creates the player with playView when none exists; an existing player, for example one a
     * viewer built with liveView, keeps its view and only switches URL.
     */
    private void startPKPlay(String url){
        if(mLivePlayer == null){
            mLivePlayer = new V2TXLivePlayerImpl((rxAppCompatActivity));
            mLivePlayer.setRenderView(playView);
        }
        int result = mLivePlayer.startLivePlay(url);
        Log.d(TAG, "startPlay : " + result);
    }


    /**
     * Builds a 750x550 mixed canvas at 900 kbps and 15 fps, with 48 kHz mono audio at 64 kbps,
     * holding two side-by-side streams.
     */
    private V2TXLiveDef.V2TXLiveTranscodingConfig createConfig(String streamId, String account) {
        V2TXLiveDef.V2TXLiveTranscodingConfig transCodingConfig = new V2TXLiveDef.V2TXLiveTranscodingConfig();
        transCodingConfig.videoWidth = 750;
        transCodingConfig.videoHeight = 550;
        transCodingConfig.videoBitrate = 900;
        transCodingConfig.videoFramerate = 15;
        transCodingConfig.videoGOP = 2;
        transCodingConfig.backgroundColor = 0x000000;
        transCodingConfig.backgroundImage = null;
        transCodingConfig.audioSampleRate = 48000;
        transCodingConfig.audioBitrate = 64 ;
        transCodingConfig.audioChannels = 1;
        transCodingConfig.outputStreamId = null;

        transCodingConfig.mixStreams = new ArrayList<>();


        V2TXLiveDef.V2TXLiveMixStream mixStream = new V2TXLiveDef.V2TXLiveMixStream();
        // Own stream at the bottom layer: x 0, width 750/2 = 375, full height 550.
        mixStream.userId = Util.getAccount();
        mixStream.streamId = mPublishStreamID;// 流ID
        mixStream.x = 0;                          // 图像显示位置 x 坐标
        mixStream.y = 0;                          // 图像显示位置 y 坐标
        mixStream.width = 750 / 2;                // 图像显示宽度
        mixStream.height = 550;                   // 图像显示高度
        mixStream.zOrder = 0;                     // 图像层次，0表示最底层
        mixStream.inputType = V2TXLiveDef.V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo ;
        transCodingConfig.mixStreams.add(mixStream);



        V2TXLiveDef.V2TXLiveMixStream otherStream = new V2TXLiveDef.V2TXLiveMixStream();
        // Opponent stream on the layer above: x 370+10 = 380, width 740/2 = 370, so it spans 380
        // to 750, leaving a 5-pixel strip of background between the two pictures.
        otherStream.userId =  account;
        otherStream.streamId = streamId;// 流ID
        otherStream.x = 370 + 10;                           // 图像显示位置 x 坐标
        otherStream.y = 0;                           // 图像显示位置 y 坐标
        otherStream.width = 740 / 2 ;               // 图像显示宽度
        otherStream.height = 550;                   // 图像显示高度
        otherStream.zOrder = 1;                     // 图像层次，0表示最底层
        mixStream.inputType =V2TXLiveDef.V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo;
        transCodingConfig.mixStreams.add(otherStream);
        return transCodingConfig;
    }

    @Override
    public void initPlay() {
    }

}
