/*
 * Runs the broadcaster's side of a live room. Setup makes the window full-screen and immersive,
 * starts the beauty SDK if enabled, requests the gift list, and places fragments: a start-live or
 * game start-live panel in infoFrame and the publishing video in videoFrame. EventBus events do
 * the rest: a StartLiveEvent sets liveType and swaps in the info panel and animation layer, and a
 * StartLiveActionEvent installs the toolbar. Other events change orientation, immersive mode and
 * the beauty dialog. The static isActive flag pairs foreground and background events, and PK
 * commands go to the video fragment, doing nothing until it exists.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetGiftListApi;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent;
import com.brasabex.androidv4.bean.event.LiveOnBackgroundEvent;
import com.brasabex.androidv4.bean.event.LiveOnForegroundEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSwitchEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.event.StartLiveActionEvent;
import com.brasabex.androidv4.bean.event.StartLiveEvent;
import com.brasabex.androidv4.bean.event.UiVisibilityEvent;
import com.brasabex.androidv4.bean.event.VideoSwitchEvent;
import com.brasabex.androidv4.bean.memory.GiftListMemory;
import com.brasabex.androidv4.bean.push.InitiatePush;
import com.brasabex.androidv4.ui.liveroom.fragment.AnimationFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.BeautyDialogFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.GameStartLiveFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.LivePublishFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.PkFinishFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.PublishInfoFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPublishFragment;
import com.brasabex.androidv4.ui.liveroom.presenter.LivePresenter;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.GooglePayUtil;
import com.brasabex.androidv4.util.SoftKeyboardFixer;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.download.GiftZipUtil;
import com.meihu.beauty.utils.MhDataManager;
import com.meihu.beauty.views.BeautyViewHolder;
import com.meihu.beauty.views.MeiHuBeautyControl;
import com.meihu.beautylibrary.manager.MHBeautyManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class PublishActivity extends BaseLiveRoomActivity {
    /**
     * Static, so it is shared by every instance and starts true. beforeOnBackground clears it and
     * onResume sets it again, so each transition posts its event once.
     */
    public static boolean isActive = true;
    LivePublishFragment publishFragment;
    StartLiveFragment startLiveFragment;
    GameStartLiveFragment gameStartLiveFragment;
    PublishInfoFragment infoFragment;
    /**
     * 开始直播的类型  根据这个值来判断不同直播间
     */
    public int liveType;
    /**
     * Passed unchanged to StartLiveFragment.newInstance when the start panel is first built.
     */
    public CheckLivePrivilegeResult result;
    private static final int SAVE_SUCCESS = 2;
    private static final int SAVE_FAILURE = 3;

    //屏幕刘海屏/水滴屏
    private boolean isCutout = false;
    /**
     * Top safe inset in pixels from the display cutout. It is set only when a cutout is found on
     * API 28 or later, and is then applied as a margin by the start and info panels.
     */
    private int safeTop;

    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;


    private int try_screen = 0;
    private MeiHuBeautyControl mBeautyControlView;
    private MHBeautyManager mhBeautyManager;
    private BeautyViewHolder beautyViewHolder;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Keeps the screen awake for the whole broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolBarLayout = findViewById(R.id.toolBarFrame);
        animationFrame = findViewById(R.id.animationFrame);

        mBeautyControlView = findViewById(R.id.mBeautyControlView);
        // The beauty SDK starts only when beauty is enabled. Otherwise mhBeautyManager stays null
        // and the beauty helpers below do nothing.
        if (App.isBeauty() ) {
            initMHUI();
        }
        View decorView = getWindow().getDecorView();
        // Immersive sticky full-screen layout that hides the navigation bar. onWindowFocusChanged
        // applies the same flags again when focus returns and no keyboard is showing.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; //隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Posted so it runs once the decor view is attached, when getRootWindowInsets can
            // supply insets. A null cutout leaves isCutout false and safeTop at 0.
            decorView.post(() -> {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (null != displayCutout) {
                    isCutout = true;
                    safeTop = displayCutout.getSafeInsetTop();
                    // The margin reaches the start panel 500 ms later, and only if that panel
                    // exists by then.
                    new Handler().postDelayed(() -> {
                        if (startLiveFragment != null) {
                            startLiveFragment.cutoutMargin(safeTop);
                        }
                    }, 500);
                }
            });
        }

        App.isBeauty();
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);
        // A failed purchase query is swallowed so it cannot stop the room from opening.
        try {
            GooglePayUtil.queryBuyProduct(this);
        } catch (Exception e) {
            //查询失败时忽略
        }
        SoftKeyboardFixer.assistActivity(this);
        // Global flags for being in a room and publishing. onDestroy resets them along with other
        // room-wide values.
        C.IN_ROOM = true;
        C.IS_PUBLISH = true;
        // A liveType of 1001 picks the game start panel, and any other value picks the ordinary
        // one. Both go into infoFrame, which showInfoFragment later replaces.
        if (liveType==1001){
            showGameStartLiveFragment(liveType);
        }else {
            showStartLiveFragment();
        }
        checkDownloadImage();
        showVideoFragment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beauty(AuthorSettingPopEvent authorSettingPopEvent) {
        android.util.Log.d("PublishActivity", "Received AuthorSettingPopEvent: " + authorSettingPopEvent.getType());
        if (authorSettingPopEvent.getType() == AuthorSettingPopEvent.EventType.beauty) {
           android.util.Log.d("PublishActivity", "Showing beauty dialog");
            
            // Create new dialog if needed
            if (mBeautyDialogFragment == null) {
                // One dialog instance is created lazily and reused for every beauty request.
                mBeautyDialogFragment = new BeautyDialogFragment();
            }
            
            // Check if dialog is already showing
            if (mBeautyDialogFragment.isAdded()) {
                android.util.Log.d("PublishActivity", "Beauty dialog already added, returning");
                return;
            }
            
            // Reached only when the isAdded check passed, so a second request while the dialog is
            // open does not add the same fragment twice.
            mBeautyDialogFragment.show(getSupportFragmentManager(), "BeautyDialogFragment");
            android.util.Log.d("PublishActivity", "Beauty dialog shown");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Skipped while the keyboard is showing, so restoring immersive mode does not fight the
        // soft input. keyboardShowing is set by softNavigation.
        if (hasFocus && !keyboardShowing) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; //隐藏虚拟按键
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishStart(StartLiveActionEvent startLiveEvent) {
        // Replaces whatever is in toolBarFrame with a toolbar built from the current liveType, the
        // result's game switch, and whether store_id is positive. For example, store_id 0 gives
        // false and store_id 5 gives true.
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), ToolBarPublishFragment.newInstance(liveType,startLiveEvent.getStartLiveResult().is_game_switch,startLiveEvent.getStartLiveResult().store_id >0), R.id.toolBarFrame);
    }
    private void showGameStartLiveFragment(int roomType) {
        // Reuses a fragment that the manager already holds in infoFrame, such as one restored
        // after recreation, instead of adding a duplicate.
        Object current = getSupportFragmentManager().findFragmentById(R.id.infoFrame);
        gameStartLiveFragment = current instanceof GameStartLiveFragment ? (GameStartLiveFragment) current : null;
        if (null == gameStartLiveFragment) {
            // Create the fragment
            gameStartLiveFragment = GameStartLiveFragment.newInstance(roomType);
            FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), gameStartLiveFragment, R.id.infoFrame);
        }
    }
    /**
     * 下载礼物
     */
    private void checkDownloadImage() {
        HttpOnNextListener listener = new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult dataBaseResult, String responss) {
                // Only a code of 0 with a non-empty list is cached in GiftListMemory and starts
                // the download of all gifts. Any other response, or an error, leaves the cache
                // untouched.
                if (dataBaseResult.getCode() == 0) {
                    if (!dataBaseResult.list.isEmpty()) {
                        GiftListMemory.setGiftListMemory(dataBaseResult);
                        GiftZipUtil.downloadAllGift(PublishActivity.this);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager mHttpManager = new HttpManager(listener, this);
        GetGiftListApi getGiftListApi = new GetGiftListApi(
                SpUtil.getStringValue("ACCESS_TOKEN", ""), "1");
        mHttpManager.doHttpDeal(getGiftListApi);

    }


    /**
     * 开始直播时展示直播信息
     */
    private void showInfoFragment(String title, String nickname,String program_slogan,
                                  String backGroundUrl) {
        // Always builds a new info panel and replaces infoFrame, which removes the start panel
        // held there.
        infoFragment = PublishInfoFragment.newInstance(true, null, liveType, title, nickname,program_slogan, backGroundUrl);
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), infoFragment, R.id.infoFrame);
        // After 500 ms the cutout margin is applied, based on isCutout alone, because the info
        // panel now owns infoFrame.
        new Handler().postDelayed(() -> {
            if (isCutout) {
                infoFragment.cutoutMargin(safeTop);
            }
        }, 500);

    }

    private void showAnimFragment() {
        AnimationFragment fragment = AnimationFragment.newInstance();
        // onBackPressed treats a fragment in animationFrame as the sign that the broadcast has
        // started.
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.animationFrame);
    }

    /**
     * 展示开始直播的fragment
     */
    private void showStartLiveFragment() {
        // Reused when infoFrame already holds it. Otherwise it is created with the current result
        // and liveType.
        Object current = getSupportFragmentManager().findFragmentById(R.id.infoFrame);
        startLiveFragment = current instanceof StartLiveFragment ? (StartLiveFragment) current : null;
        if (null == startLiveFragment) {
            // Create the fragment
            startLiveFragment = StartLiveFragment.newInstance(result, liveType);
            FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), startLiveFragment, R.id.infoFrame);
        }

    }

    private void showVideoFragment() {
        // Reused if already present in videoFrame. Otherwise it is created with the liveType known
        // at setup time.
        publishFragment = (LivePublishFragment) getSupportFragmentManager().findFragmentById(R.id.videoFrame);
        if (null == publishFragment) {
            publishFragment = LivePublishFragment.newInstance(liveType);
            FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), publishFragment, R.id.videoFrame);
        }
    }

    /**
     * PK结束
     */
    public void showFinishFragment() {
        PkFinishFragment finishFragment = new PkFinishFragment();
        // Goes into its own frame_pk_finish container, replacing any earlier finish panel.
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), finishFragment, R.id.frame_pk_finish);

    }

    /**
     * 开始直播 根据直播属性确定直播类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLiveEventBus(StartLiveEvent startLiveEvent) {
        LogUtils.d("EventBus: ", "PublishActivity-  startLiveEventBus(StartLiveEvent startLiveEvent)");

        // Maps the event to a room type. live_property 1 with live_type 0 gives 15, live_property
        // 1 with live_type 11 gives 1511, and any other combination keeps live_type (property 0
        // with type 12 stays 12). It must be assigned before showInfoFragment, which reads
        // liveType.
        liveType = startLiveEvent.getLive_property()==1&&startLiveEvent.getLive_type()==0?15:startLiveEvent.getLive_property()==1&&startLiveEvent.getLive_type()==11?1511:startLiveEvent.getLive_type();
        showInfoFragment(startLiveEvent.getTitle(), startLiveEvent.getCover(),startLiveEvent.getProgram_slogan(),
                startLiveEvent.getBackgroundUrl());

        showAnimFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLiveRoom(LiveRoomSwitchEvent event) {
        // true requests portrait and false requests landscape.
        if (event.isSwitch())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            //切换回横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void initViewBind() {
        // The layout must provide every id looked up here: toolBarFrame, animationFrame,
        // infoFrame, videoFrame, frame_pk_finish and mBeautyControlView.
        setContentView(R.layout.activity_room);
    }

    /**
     * 点击系统返回键，调用退出直播间
     */

    @Override
    public void onBackPressed() {
        // Before going live there is no animation fragment, and back closes the activity normally.
        // Once live, back asks the video fragment to exit through a room-close event instead of
        // finishing directly.
        if (getSupportFragmentManager().findFragmentById(R.id.animationFrame) == null) {
            super.onBackPressed();
        } else {
            if (publishFragment != null) {
                publishFragment.exitPKRoom(new RoomCloseButtonEvent());
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts the foreground event only when a background state was recorded earlier.
        if (!isActive) {
            LogUtils.d(BaseLiveRoomActivity.TAG_LOG, "回到前台 beforeOnForeground");
            EventBus.getDefault().post(new LiveOnForegroundEvent(1));
            isActive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Background handling runs only when isAppOnForeground reports false, so stopping this
        // activity alone is not enough.
        if (!isAppOnForeground()) {
            beforeOnBackground();
        }
    }

    @Override
    public synchronized void beforeOnBackground() {
        if (isActive) {
            LogUtils.d(BaseLiveRoomActivity.TAG_LOG, "进入后台前 beforeOnBackground");
            EventBus.getDefault().post(new LiveOnBackgroundEvent(1));
            isActive = false;
        }
    }

    private static class InnerPhoneStateListener extends PhoneStateListener {
        /**
         * Held weakly so the listener does not keep a destroyed activity alive. A cleared
         * reference makes the callback return early.
         */
        private final WeakReference<PublishActivity> mActivity;

        public InnerPhoneStateListener(PublishActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            PublishActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // A ringing call is handled the same way as going to the background.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                activity.beforeOnBackground();
            }
        }
    }

    private PublishActivity.InnerPhoneStateListener mPhoneStateListener = new PublishActivity.InnerPhoneStateListener(this);
    private TelephonyManager mTelephonyManager;

    private BeautyDialogFragment mBeautyDialogFragment;

    /**
     * Initialize MH UI with MHBeautyManager integration
     */
    private void initMHUI() {
        // Any failure is only logged. If it happens before the manager is assigned,
        // mhBeautyManager stays null and the room runs without beauty.
        try {
            // Initialize MhDataManager
            MhDataManager.getInstance().create(this);
            android.util.Log.d("PublishActivity", "MhDataManager initialized successfully");

            // Get the beauty manager from MhDataManager
            mhBeautyManager = MhDataManager.getInstance().getMHBeautyManager();

            // Set up default beauty parameters
            setupDefaultBeautySettings();
        } catch (Exception e) {
            android.util.Log.e("PublishActivity", "Failed to initialize MHUI", e);
            e.printStackTrace();
        }
    }

    public MHBeautyManager getMHBeautyManager() {
        return this.mhBeautyManager;
    }

    /**
     * Connect MHUI beauty manager to LivePresenter
     */
    public void connectMHUIBeautyManagerToPresenter(LivePresenter livePresenter) {
        // Does nothing until initMHUI has produced a manager, so callers may invoke it at any
        // time.
        if (mhBeautyManager != null && livePresenter != null) {
            // Connect the beauty manager to the presenter
            livePresenter.setMHBeautyManager(mhBeautyManager);
        }
    }

    /**
     * Setup default beauty settings with actual values
     */
    private void setupDefaultBeautySettings() {
        // Defaults are written through MhDataManager, but only once a manager exists. An exception
        // stops the settings that follow it.
        if (mhBeautyManager != null) {
            try {
                // Get MhDataManager instance to set beauty parameters
                MhDataManager dataManager = MhDataManager.getInstance();

                // Set default beauty parameters
                dataManager.setMeiBai(3);        // 美白 (Whitening)
                dataManager.setMoPi(4);          // 磨皮 (Skin smoothing)
                dataManager.setHongRun(2);       // 红润 (Rosy)
                dataManager.setLiangDu(10);      // 亮度 (Brightness)
                dataManager.setDaYan(15);        // 大眼 (Eye enlarging)
                dataManager.setShouLian(20);     // 瘦脸 (Face slimming)
                dataManager.setZuiXing(10);      // 嘴型 (Mouth shape)
                dataManager.setShouBi(15);       // 瘦鼻 (Nose slimming)
                dataManager.setXiaBa(10);        // 下巴 (Jaw)
                dataManager.setETou(5);          // 额头 (Forehead)

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no handler runs during teardown, then resets the global room flags
        // set during setup.
        EventBus.getDefault().unregister(this);
        C.IN_ROOM = false;
        C.isLandSpace = true;
        C.IN_ROOM_LIVE_ID = 0;
        C.ROOM_GAME_TYPE = -1;
        C.IS_PUBLISH = false;
        C.isHorizontal = false;
        
        // Clean up MHUI beauty manager
        if (mhBeautyManager != null) {
            // The manager is destroyed before the MhDataManager that supplied it, and set to null
            // so getMHBeautyManager no longer returns it.
            mhBeautyManager.destroy();
            mhBeautyManager = null;
        }
        
        // Destroy MhDataManager
        try {
            MhDataManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // The display rotation constant goes to VideoSwitchEvent, and also to
            // PlayerSwitchScreenEvent when liveType is 12. Any exception in this handler is
            // swallowed.
            int currentOrientation = this.getWindowManager().getDefaultDisplay().getRotation();
            LogUtils.d("currentOrientation =========== " + currentOrientation);
            reaschLanguage();
            EventBus.getDefault().post(new VideoSwitchEvent(currentOrientation));
            if (liveType == 12) {
                EventBus.getDefault().post(new PlayerSwitchScreenEvent(currentOrientation));
            }
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // On a touch down the soft keyboard is hidden. A null current focus throws inside the try,
        // and the exception is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Records whether the last UiVisibilityEvent asked to show the system UI. It starts false, and
     * onWindowFocusChanged checks it.
     */
    private boolean keyboardShowing;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void softNavigation(UiVisibilityEvent uiVisibilityEvent) {
        // Showing turns immersive mode off and hiding turns it back on. The flag is stored after
        // the switch.
        if (uiVisibilityEvent.isShow()) {
            disableImmersiveMode();
        } else {
            enableImmersiveMode();
        }
        keyboardShowing = uiVisibilityEvent.isShow();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the info panel only after a StartLiveEvent has created it. Before that
        // they are not forwarded.
        if (infoFragment != null) {
            infoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 发起PK请求
     */
    public void initiatePk() {
        // This method and the PK methods below forward to the video fragment and do nothing before
        // it is created.
        if (publishFragment != null) {
            publishFragment.initatePk();
        }
    }

    /**
     * 匹配PK
     */
    public void matchPK() {
        if (publishFragment != null) {
            // Passes 12 here and 14 in releasePk. LivePublishFragment.matchPK interprets both
            // values.
            publishFragment.matchPK(12);
        }
    }

    /**
     * 设置PK发起推送的数据
     */
    public void setInitiatePush(InitiatePush initiatePush) {
        if (publishFragment != null) {
            publishFragment.setPkDate(initiatePush);
        }
    }


    /**
     * 释放PK
     */
    public void releasePk() {
        if (publishFragment != null) {
            publishFragment.matchPK(14);

        }
    }

    /**
     * 退出PK房间
     */
    public void exitPK() {
        if (publishFragment != null) {
            publishFragment.exitPK();
        }
    }


    /**
     * 播放PK
     */
    public void playPk() {
        if (publishFragment != null) {
            publishFragment.playPk();
        }
    }


}
