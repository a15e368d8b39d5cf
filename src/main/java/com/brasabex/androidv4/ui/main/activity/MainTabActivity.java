/*
 * Hosts the app's main screen and its bottom tab bar. On creation it posts one initialization
 * sequence to App.mHandler. That sequence starts the SDKs, reads the launch intent, routes push
 * payloads to live rooms or chat dialogs, and shows the first tab. Tab clicks swap five lazily
 * created fragments in a single container using hide/show transactions, and their icons come from
 * iconArray. EventBus subscribers open screens, show big photos and record skin refreshes.
 * GoogleMapUtil and CoastLiveUtil call back into this activity, and those callbacks share
 * liveListItem and coastLiveUtil with the push-routing code. onDestroy releases both helpers and
 * unregisters from the bus.
 */
package com.brasabex.androidv4.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.elvishew.xlog.XLog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateInforApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.NBAddressBean;
import com.brasabex.androidv4.bean.UpdateInforResult;
import com.brasabex.androidv4.bean.event.CancelBigPhotoEvent;
import com.brasabex.androidv4.bean.event.ChangeRecommendPreviewEvent;
import com.brasabex.androidv4.bean.event.EditTrendPublishEvent;
import com.brasabex.androidv4.bean.event.FreeVvipEvent;
import com.brasabex.androidv4.bean.event.HideSuspensionEvent;
import com.brasabex.androidv4.bean.event.InvitePublishEvent;
import com.brasabex.androidv4.bean.event.LogoutEvent;
import com.brasabex.androidv4.bean.event.MainScrollEvent;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.bean.event.NoticeMentionEvent;
import com.brasabex.androidv4.bean.event.NotificationLiveEvent;
import com.brasabex.androidv4.bean.event.ProductMessageEvent;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.bean.event.SlidingMenuEvent;
import com.brasabex.androidv4.bean.event.SuspensionEvent;
import com.brasabex.androidv4.bean.event.ToUserEvent;
import com.brasabex.androidv4.bean.event.TrendMsgEvent;
import com.brasabex.androidv4.bean.event.TuiExtEvent;
import com.brasabex.androidv4.bean.event.UpdateUserHeadEvent;
import com.brasabex.androidv4.bean.push.ApplyChatImBean;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityMainTabBinding;
import com.brasabex.androidv4.ui.login.activity.FollowNotificationActivity;
import com.brasabex.androidv4.ui.main.fragment.HomeActionFragment;
import com.brasabex.androidv4.ui.main.fragment.MainInfoFragment;
import com.brasabex.androidv4.ui.main.fragment.NewHomeNoticeFragment;
import com.brasabex.androidv4.ui.main.fragment.ParentHomePageFragment;
import com.brasabex.androidv4.ui.main.fragment.ThemeAnimationFragment;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.trends.activity.TrendsCommentsActivity;
import com.brasabex.androidv4.ui.trends.fragment.TrendHomeFragment;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.DynamicThemeManager;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.GoogleMapUtil;
import com.brasabex.androidv4.util.GooglePayUtil;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.LivePreviewManager;
import com.brasabex.androidv4.util.LiveUtils;
import com.brasabex.androidv4.util.NextLoginDialogUtil;
import com.brasabex.androidv4.util.PlayMusicUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.VersionUpdate;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.callback.CoastLiveCallback;
import com.brasabex.androidv4.util.callback.CoastLiveUtil;
import com.brasabex.androidv4.util.callback.GoogleMapCallBack;
import com.brasabex.androidv4.util.download.DownloadLUtils;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.brasabex.androidv4.widget.dialog.TrendGuideDialog;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.umeng.commonsdk.UMConfigure;

import io.vellenor.common.util.FastClickUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Receives paid-room entry and ticket results as a CoastLiveCallback, and country, city,
 * coordinate and address results as a GoogleMapCallBack.
 */
public class MainTabActivity extends MyAbsBaseActivity implements CoastLiveCallback, GoogleMapCallBack {

    /**
     * Request code for the overlay-permission settings screen opened by sdk23Permission;
     * onActivityResult matches on it.
     */
    private static final int ALERT_WINDOW_PERMISSION_CODE = 100;

    /**
     * Raw EXTRA_CHAT_INFO_LOGIN value: either the literal "restart" or a JSON body that
     * chatNotification parses into ApplyChatImBean.
     */
    public String data;

    /**
     * The room that pending navigation targets. It comes from the launch intent or a bus event,
     * and the paid-room callbacks read it later to build the PLAY_LIVE route or buy a ticket.
     */
    public LiveItemBean liveListItem;

    /**
     * Time of the last back press that only showed the exit toast; onKeyDown compares against it
     * for the two-second double-press exit.
     */
    private long exitTime = 0;
    private ActivityMainTabBinding binding;
    /**
     * Each fragment is created on its first selection and then kept, so later selections only show
     * it again and its state survives tab switches.
     */
    private Fragment mFragmentParentHome, mFragmentTrend, mMainInfo, mFragmentNotice;
    private SuspensionEvent event;
    private HomeActionFragment homeActionFragment;
    //谷歌地图
    private GoogleMapUtil googleMapUtil;
    /**
     * Created anew for each paid-room privilege check; released and nulled in destroyLocation.
     */
    private CoastLiveUtil coastLiveUtil;
    private FragmentManager fragmentManager;
    /**
     * Pairs of normal and selected drawables: even indices are normal, odd indices are selected,
     * in the order home, activity, dynamic, notice. Must be filled by setPageTheme before resetBtn
     * or setTabSelection index into it.
     */
    private int[] iconArray;
    /**
     * Kept as fields so the completion listener of the review request can launch the flow with the
     * same manager.
     */
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    /**
     * Both extras are read back in initDate, and the item drives followNotification.
     */
    public static void startAction(Activity activity, LiveItemBean liveItemData, String data) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.putExtra("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItemData);
        intent.putExtra("EXTRA_CHAT_INFO_LOGIN", data);
        activity.startActivity(intent);
    }

    /**
     * Adds a replay URL that followNotification uses when a type-9 item arrives without its own
     * replay URL.
     */
    public static void startAction(Activity activity, LiveItemBean liveItemData, String data, String replay_url) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.putExtra("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItemData);
        intent.putExtra("EXTRA_CHAT_INFO_LOGIN", data);
        intent.putExtra("EXTRA_MAIN_REPLAY_URL", replay_url);
        activity.startActivity(intent);
    }

    @Override
    protected void initViewBind() {
        // Every later use of binding assumes this assignment already happened.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The whole sequence runs after initViewsAndEvents returns, and its order matters.
        // initDate must fill data and liveListItem before followNotification and chatNotification
        // read them. initView assigns fragmentManager, and setPageTheme fills iconArray, before
        // setTabSelection uses both. Click listeners are only bound inside registerBus, so the
        // tabs do not respond until this block reaches that step.
        App.mHandler.post(() -> {
            //隐私协议同意初始化
            MobSDK.submitPolicyGrantResult(true);
            //初始化音视频通话云SDK
            TUIManager.INSTANCE.initTuiSDK(MainTabActivity.this);
            //有通话且已登录时显示通话界面
            if (LiveUtils.Companion.getSingleton().isCall() && TUILogin.isUserLogined()) {
                // The call screen is shown only when LiveUtils reports a call and TUILogin reports
                // a logged-in user.
                TUICallKitImpl.createInstance(this).showCall();
            }

            update();
            CrashReport.setUserId(Util.getAccount());


            // Runs before initView assigns fragmentManager. That is harmless here because
            // hideThemeVideo only touches fragmentManager once animationFragment exists, and on
            // the hide paths it has not been created yet.
            loadSvgaAnimation();

            //主界面的初始化
            initDate();
            initView();

            //通知跳转直播间
            followNotification();
            //聊天信息
            chatNotification();


            PlayMusicUtils.newInstance();

            //友盟初始化
            initUM();

            //设置底部图标
            setPageTheme();

            //设置默认位置
            setTabSelection(SpUtil.getIntValue("ACTIVE_INDEX", 0));

            // Passing null reuses the subscriber to draw the stored avatar once at startup.
            updateUserHeadEvent(null);

            //关闭其他页面
            App.getAppContext().finishAllActivities(this);

            //注册总线事件
            registerBus();

            //检测APP升级
            updateVersion();
            //google支付的初始化
            googleQuery();
            //分享
            keepNativeShareImage();
            //初始化fcm和google地图
            fcm();
            guide();

            reviewManager();
        });

        // Set synchronously, before the posted block has run, and cleared again in onDestroy.
        C.isInitMain = true;

        // The IS_UPLOAD_BUGLY flag limits this report to the first time the main screen is entered
        // on this install.
        if (!SpUtil.getBooleanValue("IS_UPLOAD_BUGLY", false)) {
            CrashReport.postCatchedException(new Throwable("进入首页"));
            SpUtil.setBooleanValue("IS_UPLOAD_BUGLY", true);
        }
    }

    //判断红点显示
    public void update() {
        // Checks five per-account flags keyed by account plus 2101 to 2105. For account "u1", i =
        // 2 reads key "u12103". Any true flag shows the red point. processTuiMessage clears the
        // matching flag when an order message for that code is handled.
        boolean isShow = false;
        for (int i = 0; i < 5; i++) {
            if (SpUtil.getBooleanValue(Util.getAccount() + (i + 2101), false)) {
                isShow = true;
                break;
            }
        }
        binding.stvRedPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initUM() {
        UMConfigure.setLogEnabled(false);
        // preInit is called before init with the same key and channel string.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "chidao");
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "chidao", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void reviewManager() {
        // The in-app review is attempted only when IS_EVALUATE is set. The review info is
        // requested asynchronously, and the flow is launched only when that request succeeds with
        // a non-null result.
        boolean is_review = SpUtil.getBooleanValue("IS_EVALUATE", false);

        if (!is_review) {
            return;
        }
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(complete -> {
            if (complete.isSuccessful()) {
                reviewInfo = complete.getResult();
                if (reviewInfo == null) {
                    return;
                }
                reviewManager.launchReviewFlow(this, reviewInfo);
            } else {
                XLog.d(complete.getException());
            }
        });
    }

    public void startLive() {
        int user = SpUtil.getIntValue("POSTING_USER", 0);
        if (user == 1) {
            boolean isAnchor = SpUtil.getBooleanValue("IS_ANCHOR", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SlidingMenuEvent(SlidingMenuEvent slidingMenuEvent) {
        WkRouterUtils.go("INFOR_SETTING");
    }


    //检测Push通知框
    public void checkPushPermission() {
        // Reached from hideThemeVideo. When notifications are already enabled it goes straight to
        // the overlay check in openBack; otherwise the user is asked first.
        boolean isEnable = isNotificationEnable(this);
        if (!isEnable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.open_push_title));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(getString(R.string.open_push_content));
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                        switch (which) {
                            // One listener serves both buttons.
                            case DialogInterface.BUTTON_POSITIVE:
                                //跳转系统设置
                                dialog.dismiss();
                                // From API 33 notifications need the POST_NOTIFICATIONS runtime
                                // permission. The overlay prompt follows only when it is granted;
                                // any refusal sends the user to settings instead. Below 33 there
                                // is no runtime permission, so settings is the only route, and
                                // openBack is not reached on that path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    XXPermissions.with(MainTabActivity.this)
                                            .permission("android.permission.POST_NOTIFICATIONS")
                                            .request((permissions, all) -> {
                                                if (!all) {
                                                    goToSet();
                                                } else {
                                                    openBack();
                                                }
                                            });
                                } else {
                                    goToSet();
                                }
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    };
            builder.setPositiveButton(getString(R.string.confirm), listener);

            builder.setNegativeButton(getString(R.string.cancel), listener);
            builder.create().show();
        } else {
            openBack();
        }
    }

    private void openBack() {
        // When the overlay permission is already held, nothing is shown. The positive button
        // requests both the overlay and the background-activity-start permissions together.
        boolean has = PermissionRequester.newInstance(
                "PermissionOverlayWindows").has();
        if (!has) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.open_back_title));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(getString(R.string.open_back_content));
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                //权限检测
                                PermissionRequester.newInstance(
                                                "PermissionOverlayWindows",
                                                "PermissionStartActivityFromBackground")
                                        .request();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    };
            builder.setPositiveButton(getString(R.string.confirm), listener);

            builder.setNegativeButton(getString(R.string.cancel), listener);
            builder.create().show();
        }
    }

    private boolean isNotificationEnable(Context context) {

        boolean isOpened = false;
        try {
            // Any exception here leaves the result false, so a failed check is treated as disabled
            // and the dialog appears.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return isOpened;
    }

    private void goToSet() {
        try {
            // The app-notification settings screen is tried first. If starting it throws, for
            // example because no activity handles the action, the general app-details screen is
            // opened instead.
            startActivity(getNotificationSettingsIntent());
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    private Intent getNotificationSettingsIntent() {
        Intent intent = new Intent();
        // API 26 and later read the package from the android.provider.extra.APP_PACKAGE extra.
        // Older releases use the app_package and app_uid extras with the same action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void googleQuery() {
        // Failures are swallowed so the rest of the posted initialization still runs.
        try {
            GooglePayUtil.queryBuyProduct(this);
        } catch (Exception e) {
        }
    }

    private void fcm() {
        // The location helper exists only when C.isFCM is set. setConnect calls this again if the
        // helper is still null when a connection is reported.
        if (C.isFCM) {
            try {
                googleMapUtil = GoogleMapUtil.newInstance(this, this);
                LogUtils.d("googleMapUtil:" + (googleMapUtil == null));
            } catch (Exception e) {
                LogUtils.d("googleMapUtil:" + e.getMessage());
                e.fillInStackTrace();
            }
        }
    }

    //引导
    private void guide() {
        // The trend guide dialog is shown only when C.if_guide equals 1.
        if (C.if_guide == 1) {
            TrendGuideDialog dialog = new TrendGuideDialog();
            dialog.show(getSupportFragmentManager(), "trendGuideDialog");
        }
    }

    private void initDate() {
        data = getIntent().getStringExtra("EXTRA_CHAT_INFO_LOGIN");
        if (!TextUtils.isEmpty(data)) {
            // A "restart" value closes the other activities; that value is also excluded from the
            // chat JSON parsing in chatNotification.
            if (data.equals("restart")) {
                App.getAppContext().finishAllActivities(this);
            }
        }
        // Null when the activity was started without a room; followNotification then returns at
        // once.
        liveListItem = getIntent().getParcelableExtra("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN");
    }

    private void initView() {
        String locale = reaschLanguage();
        LogUtils.d("查询系统语言" + locale);
        // Must be assigned before setTabSelection, hideThemeVideo's remove transaction, or
        // anything else that begins a transaction on this manager.
        fragmentManager = getSupportFragmentManager();

        LogUtils.d("current thread---main---" + Thread.currentThread().getId());
    }

    private void chatNotification() {
        // Only a non-empty, non-"restart" value is parsed as an ApplyChatImBean. A payload without
        // an account is dropped without showing the dialog.
        if (!Util.isNullOrEmpty(data) && !data.equals("restart")) {
            Gson gson = new Gson();
            ApplyChatImBean applyChatImBean = gson.fromJson(data, ApplyChatImBean.class);
            if (Util.isNullOrEmpty(applyChatImBean.account)) {
                return;
            }
            NextLoginDialogUtil.showApplyChatDialog(applyChatImBean);
        }
    }


    // 申请读写权限
    private void requestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        ActivityCompat.requestPermissions(this, permissions, 104);
    }

    //分享
    private void keepNativeShareImage() {
        try {
            // Writes the launcher icon as logo.png at the root of external storage. PNG is
            // lossless, so the quality argument of 100 does not change the output. An IOException
            // is logged and the remaining startup steps continue.
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            File file = new File(path);

            FileOutputStream fos = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();

            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //检测版本更新
    private void updateVersion() {
        String updateUrl = SpUtil.getStringValue("VERSION_URL", "");

        // The stored VERSION_URL is read but not passed on; VersionUpdate does its own version
        // lookup with this activity.
        VersionUpdate.getInstance(App.getAppContext()).getVersion(this);
    }

    @Override
    public void checkSuccess(String message, int liveTime) {
        //提示,并在其中加入观看直播定时器
        StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(this);
        startLiveInfoDialogFragment.show();
        startLiveInfoDialogFragment.setMessage(message);
        startLiveInfoDialogFragment.setOnOkButtonListener(() -> {
                    WkRouterUtils.go("PLAY_LIVE",
                            new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveListItem)
                                    .add("EXTRA_INFOR_LIVE_TIME", liveTime).build());
                    startLiveInfoDialogFragment.dismiss();
                }
        );
    }

    @Override
    public void checkFail(String message) {
        final StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(this);
        startLiveInfoDialogFragment.show();
        startLiveInfoDialogFragment.setMessage(message);
        startLiveInfoDialogFragment.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
            @Override
            public void onClick() {
                coastLiveUtil.buyTicket(MainTabActivity.this, liveListItem.getLive_id());
                startLiveInfoDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void checkLiveEnd(String message) {
        final StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(this);
        startLiveInfoDialogFragment.show();
        startLiveInfoDialogFragment.setMessage(message);
        startLiveInfoDialogFragment.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
            @Override
            public void onClick() {
                startLiveInfoDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void buyTicketSuccess() {
        //进入
        WkRouterUtils.go("PLAY_LIVE",
                new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveListItem)
                        .add("EXTRA_INFOR_LIVE_TIME", 0).build());
    }

    @Override
    public void buyTicketFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        WalletActivity.startActivity(MainTabActivity.this);
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setCountry(String country) {
        SpUtil.setStringValue("LOCATION_COUNTRY", country);
        LogUtils.d("country:   " + country);
        updateLocation(null, country);
    }

    @Override
    public void setCity(String city) {
        SpUtil.setStringValue("LOCATION_CITY", city);
    }

    @Override
    public void setLocation(LatLng location) {
        SpUtil.setStringValue("LOCATION_LATITUDE", String.valueOf(location.latitude));
        SpUtil.setStringValue("LOCATION_LONGITUDE", String.valueOf(location.longitude));
        updateLocation(location, "");

    }

    @Override
    public void setPlaceList(List<NBAddressBean> mList) {
        // Only the first place's address is kept.
        SpUtil.setStringValue("LOCATION_ADDRESS", mList.get(0).getAddress());

    }

    @Override
    public void setConnect() {
        LogUtils.d("googleMapUtil:" + (googleMapUtil == null));
        if (googleMapUtil == null) {
            fcm();
        }
        if (googleMapUtil != null) {
            googleMapUtil.getGoogleLocation(reaschLanguage());
        }
    }

    public void updateLocation(LatLng latLng, String country) {
        // Builds a partial profile update. The access token always comes from storage. The address
        // is set only for a non-empty country, and lat/lng only for a non-null point, so each
        // caller sends just the field it has. The result and errors are both ignored.
        UpdateInforApi updateInforApi = new UpdateInforApi();
        updateInforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        if (!Util.isNullOrEmpty(country)) {
            updateInforApi.setAddress(country);
        }

        if (latLng != null) {
            updateInforApi.setLat(latLng.latitude);
            updateInforApi.setLng(latLng.longitude);
        }

        new HttpManager(new HttpOnNextListener<UpdateInforResult>() {
            @Override
            public void onNext(UpdateInforResult result, String mothead) {

            }

            @Override
            public void onError(ApiException e) {

            }
        }, this).doHttpDeal(updateInforApi);
    }


    //消息推送，点击进入直播间
    private void followNotification() {
        // Routes a launch-intent room. Type 9 opens the replay player. Type 10 goes through the
        // paid-room privilege check, whose result arrives in checkSuccess, checkFail or
        // checkLiveEnd. Any other type opens the owner's profile for a privacy live, or otherwise
        // plays it directly.
        if (liveListItem == null) {
            return;
        }
        // An item without an account is ignored entirely.
        if (liveListItem.getAccount() != null) {
            //回放视频  回看
            if (liveListItem.getLive_type() == 9) {

                // Example: a type-9 item with an empty replay URL, started through the
                // four-argument startAction with EXTRA_MAIN_REPLAY_URL set, gets that URL before
                // the replay route opens.
                if (TextUtils.isEmpty(liveListItem.getReplay_url())) {
                    String replay_url = getIntent().getStringExtra("EXTRA_MAIN_REPLAY_URL");
                    liveListItem.setReplay_url(replay_url);
                }

                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD",
                        new com.brasabex.androidv4.bean.ExtraData("EXTRA_INFOR_LIVE_INFOR", liveListItem).build());
            } else if (liveListItem.getLive_type() == 10) {
                //计时计费直播间，先检查进入权限
                coastLiveUtil = new CoastLiveUtil(this);
                coastLiveUtil.checkEnterPrivilege(this, liveListItem.getLive_id());
            } else {
                if (liveListItem.isPrivacyLive()) {
                    WkRouterUtils.go("OTHERINFOR",
                            new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", liveListItem.getAccount()).build());
                } else {
                    WkRouterUtils.go("PLAY_LIVE",
                            new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveListItem)
                                    .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                }

            }
        }
    }

    private void registerBus() {
        // Registering here delivers any pending sticky events straight away. That means the sticky
        // subscribers below can start other screens as part of startup.
        EventBus.getDefault().register(this);
        bindClick();
    }

    private void bindClick() {

        // The indices 0, 1, 3, 4 and 6 match the cases in setTabSelection and the values that
        // ACTIVE_INDEX can hold; 2 and 5 have no tab.
        binding.tabItemTrend.setOnClickListener(v -> setTabSelection(1));
        binding.tabItemHome.setOnClickListener(v -> setTabSelection(0));

        binding.tabItemNear.setOnClickListener(v -> setTabSelection(3));
        binding.tabItemNotice.setOnClickListener(v -> setTabSelection(6));

        binding.tabItemMe.setOnClickListener(v -> setTabSelection(4));
        binding.ivCloseVideo.setOnClickListener(v -> stopThemeAnimation());

        // Setting a listener makes this view clickable, so touches on it are consumed instead of
        // reaching whatever lies beneath.
        binding.viewLine.setOnClickListener(view -> {
        });
    }

    //安卓6.0悬浮窗的权限检查
    public void sdk23Permission(SuspensionEvent event) {
        // When overlay permission is missing, the system overlay settings screen opens for this
        // package, and the outcome is checked in onActivityResult under
        // ALERT_WINDOW_PERMISSION_CODE. When it is already granted, nothing further happens here.
        this.event = event;
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "当前无权限使用悬浮窗，请授权！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, ALERT_WINDOW_PERMISSION_CODE);
        }
    }


    private void setTabSelection(int index) {
        // Calls arriving within 100 ms of the previous one are dropped, and this applies to the
        // startup call as well as to clicks.
        if (FastClickUtil.isFastClick(100)) {
            return;
        }

        // Every tab icon is first set to its normal image and every fragment is hidden; only the
        // chosen tab is then switched to its selected image and shown. For example, index 3 loads
        // iconArray[5], the selected dynamic icon, and adds TrendHomeFragment on first use.
        resetBtn();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);

        // The "me" tab has no icon pair; its selected state is shown by the orange border, and
        // other tabs clear that border.
        if (index == 4) {
            binding.tabItemMe.setBorderColor(Util.getColor(R.color.color_F26721));
        } else {
            binding.tabItemMe.setBorderColor(Util.getColor(R.color.transparent));
        }

        // The live preview plays only while the home tab (index 0) is active, and subscribers are
        // told the same through ChangeRecommendPreviewEvent.
        LivePreviewManager.getInstance().changePlayState(index == 0);
        //切换为热门预览
        EventBus.getDefault().post(new ChangeRecommendPreviewEvent(index == 0));

        switch (index) {
            case 0:
                DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_home_hight, binding.tabItemHome, iconArray[1]);

                if (mFragmentParentHome == null) {
                    mFragmentParentHome = new ParentHomePageFragment();
                    transaction.add(R.id.content_framelayout, mFragmentParentHome);
                } else {
                    transaction.show(mFragmentParentHome);
                }
                break;
            case 1:
                DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_activity_hight, binding.tabItemTrend, iconArray[3]);
                if (homeActionFragment == null) {
                    homeActionFragment = new HomeActionFragment();
                    transaction.add(R.id.content_framelayout, homeActionFragment);
                } else {
                    transaction.show(homeActionFragment);
                }
                break;
            case 3:
                DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_dynamic_hight, binding.tabItemNear, iconArray[5]);
                if (mFragmentTrend == null) {
                    mFragmentTrend = new TrendHomeFragment();
                    transaction.add(R.id.content_framelayout, mFragmentTrend);
                } else {
                    transaction.show(mFragmentTrend);
                }
                break;
            case 4:
                if (mMainInfo == null) {
                    mMainInfo = new MainInfoFragment();
                    transaction.add(R.id.content_framelayout, mMainInfo);
                } else {
                    transaction.show(mMainInfo);
                }
                break;
            case 6:
                // The notice tab uses the tab_null theme image, so the drawable from iconArray is
                // what it shows.
                DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_null, binding.tabItemNotice, iconArray[7]);

                if (mFragmentNotice == null) {
                    mFragmentNotice = new NewHomeNoticeFragment();
                    transaction.add(R.id.content_framelayout, mFragmentNotice);
                } else {
                    transaction.show(mFragmentNotice);
                }
                break;
        }
        // Allowing state loss keeps a switch made after the activity saved its state from
        // throwing.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides only fragments that have been created; tabs never opened are still null and are
     * skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mFragmentParentHome != null) {
            transaction.hide(mFragmentParentHome);
        }
        if (mMainInfo != null) {
            transaction.hide(mMainInfo);
        }
        if (mFragmentTrend != null) {
            transaction.hide(mFragmentTrend);
        }
        if (mFragmentNotice != null) {
            transaction.hide(mFragmentNotice);
        }
        if (homeActionFragment != null) {
            transaction.hide(homeActionFragment);
        }
    }

    private void resetBtn() {
        // Even indices are the normal icons; the "me" tab is not reset here because
        // setTabSelection handles its border.
        DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_home_normal, binding.tabItemHome, iconArray[0]);
        DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_activity_normal, binding.tabItemTrend, iconArray[2]);
        DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_dynamic_normal, binding.tabItemNear, iconArray[4]);
        DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_null, binding.tabItemNotice, iconArray[6]);
    }

    //消息推送进入直播间情况
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationLive(NotificationLiveEvent event) {
        // Replaces the current target room and starts a fresh privilege check whose result comes
        // back through the CoastLiveCallback methods.
        liveListItem = event.getLiveItemBean();
        coastLiveUtil = new CoastLiveUtil(this);
        coastLiveUtil.checkEnterPrivilege(this, event.getLiveItemBean().getLive_id());
    }

    //免费体验
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freeVvipTime(FreeVvipEvent event) {

        // The room is stored before the tip is shown, so the CoastLiveCallback results refer to
        // it. Confirming reruns the privilege check for the event's room, reusing coastLiveUtil
        // when it already exists.
        liveListItem = event.getLiveItemBean();

        final MyBaseTipDialog myTipDialog = new MyBaseTipDialog(this);
        myTipDialog.show();
        myTipDialog.setMessage(getResources().getString(R.string.time_out));
        myTipDialog.setTitleTxt(R.string.tishi);
        myTipDialog.setOkButtonText(R.string.core_ok);
        myTipDialog.setOnOkButtonListener(new MyBaseTipDialog.OnOkButtonListener() {
            @Override
            public void onClick() {
                myTipDialog.dismiss();

                if (coastLiveUtil == null) {
                    coastLiveUtil = new CoastLiveUtil(MainTabActivity.this);
                    coastLiveUtil.checkEnterPrivilege(MainTabActivity.this, event.getLiveItemBean().getLive_id());
                } else {
                    coastLiveUtil.checkEnterPrivilege(MainTabActivity.this, event.getLiveItemBean().getLive_id());
                }
            }
        });

        myTipDialog.setOnCancelListener(new MyBaseTipDialog.OnCancelListener() {
            @Override
            public void onClick() {
                myTipDialog.dismiss();
            }
        });
    }

    //隐藏悬浮窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSuspensionWindow(HideSuspensionEvent event) {
    }


    //显示悬浮窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSuspensionWindow(SuspensionEvent event) {
        // The event is passed on to the overlay-permission check.
        sdk23Permission(event);
    }


    //显示大图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreImageEvent(MoreImageEvent moreImageEvent) {
        int type = moreImageEvent.getType();
        // Only type 1 shows the viewer. C.isBigPhoto makes the next back press post
        // CancelBigPhotoEvent instead of starting the exit sequence. Adding the replace to the
        // back stack lets it be popped later.
        if (type == 1) {
            C.isBigPhoto = true;
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_photo, ViewPagerFragment.getInstance(moreImageEvent.getBundle()), "ViewPagerFragment").addToBackStack(null).commitAllowingStateLoss();
        }
    }


    //更新个人信息的头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserHeadEvent(UpdateUserHeadEvent event) {
        // An empty HEAD_LOW_URL leaves the current tab image unchanged. Posting to the view defers
        // the load to the UI queue, after pending layout work.
        String imageurl = SpUtil.getStringValue("HEAD_LOW_URL", "");
        if (!TextUtils.isEmpty(imageurl)) {
            if (binding != null) {
                binding.tabItemMe.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoaderUtil.getInstance().setRoundImgView(binding.tabItemMe, imageurl);
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted, so nothing is decided.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first result is examined. For 102, a grant runs the pending version update and
        // a refusal shows a toast and opens app settings. For 105, a grant does nothing and a
        // refusal likewise opens settings.
        switch (requestCode) {

            case 102:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Handler handler = new Handler();
                    handler.post(() -> {
                        VersionUpdate.getInstance(App.getAppContext()).doUpdate();
                    });
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(MainTabActivity.this, R.string.permission_location, Toast.LENGTH_LONG).show();
                    }

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);

                }
                break;
            case 105:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Handler handler = new Handler();
                    handler.post(() -> {
                    });
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(MainTabActivity.this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
                    }

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 rechecks the overlay permission after the settings screen returns. 274 is
        // consumed without action. Every other code is forwarded to the trend fragment if it
        // exists.
        switch (requestCode) {
            case ALERT_WINDOW_PERMISSION_CODE:
                if (!Settings.canDrawOverlays(this)) {
                    //权限授予失败，无法开启悬浮窗
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                }
                break;
            case 274:
                break;
            default:
                if (mFragmentTrend != null) {
                    mFragmentTrend.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent res) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the logged-out flag that the back-key exit sets.
        App.mApp.setLoginOut(false);
        // A skin refresh received earlier is applied once, here, when the screen is visible again.
        // The four tab icons are redrawn in their normal state, the "me" border is highlighted,
        // and the event is cleared so it is not applied twice.
        if (skinCompatViewRefreshEvent != null) {
            skinCompatViewRefreshEvent = null;
            DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_home_normal, binding.tabItemHome, iconArray[0]);
            DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_activity_normal, binding.tabItemTrend, iconArray[2]);
            DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_dynamic_normal, binding.tabItemNear, iconArray[4]);
            DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.tab_null, binding.tabItemNotice, iconArray[6]);
            binding.tabItemMe.setBorderColor(Util.getColor(R.color.color_F26721));

            setBarTextColor(true);
        }

    }

    private void destroyLocation() {
        // Releases the paid-room and map helpers and nulls them, so later callbacks and setConnect
        // see them as gone.
        if (coastLiveUtil != null) {
            coastLiveUtil.release();
            coastLiveUtil = null;
        }

        if (googleMapUtil != null) {
            LogUtils.d("销毁");
            googleMapUtil.release();
            googleMapUtil = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode,
                             android.view.KeyEvent event) {
        // Back closes an open big-photo viewer first. Otherwise two presses within 2000 ms exit
        // the app. For example, a press at 10000 ms shows the toast; a press at 11500 ms (1500 ms
        // later) exits; a press at 12500 ms (2500 ms later) would instead show the toast again and
        // restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (C.isBigPhoto) {
                EventBus.getDefault().post(new CancelBigPhotoEvent());
                return true;
            }

            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.show(getResources().getString(R.string.again_exit));
                exitTime = System.currentTimeMillis();
            } else {
                // Clears the stored last-fetch times for the follow and hot lists and marks the
                // user as logged out before the app exits.
                FastClickUtil.setLastGetFollowLiveList(0l);
                FastClickUtil.setLastGetHotLiveList(0l);
                App.mApp.setLoginOut(true);

                App.mApp.exit();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        C.isInitMain = false;
        destroyLocation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sticky subscribers also receive events posted before registerBus ran. Removing each sticky
     * event after handling stops it from being delivered again on a later registration.
     */
    @Subscribe(sticky = true)
    public void publish(InvitePublishEvent res) {
        EditTrendsActivity.startAction(this, "", 2, res.getPublish_code(), 0);
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void toUser(ToUserEvent res) {
        UserInfoActivity.startAction(this, res.account);
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void trend(TrendMsgEvent res) {
        TrendsCommentsActivity.startAction(this, res.getTrendData());
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void product(ProductMessageEvent res) {
        Intent intent = new Intent(this, LiveGoodsInfoActivity.class);
        intent.putExtra("GOODS_ID", res.getGoods_id());
        startActivity(intent);
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void product(EditTrendPublishEvent res) {
        EditTrendsActivity.startAction(this, "", 3, "", 0);
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void product(NoticeMentionEvent res) {

        Intent intent = new Intent(this, NoticeListActivity.class);
        startActivity(intent);
        EventBus.getDefault().removeStickyEvent(res);
    }

    @Subscribe(sticky = true)
    public void processTuiMessage(TuiExtEvent event) {
        // Removed first so that an exception while parsing cannot lead to the same event being
        // delivered again. im_code defaults to 0, which matches no branch.
        EventBus.getDefault().removeStickyEvent(event);
        JSONObject jsonObject = JSONObject.parseObject(event.getExt());
        int code = 0;
        if (jsonObject.containsKey("im_code")) {
            code = jsonObject.getIntValue("im_code");
        }
        // 1503 is handed to Util.openMessage. 1000 opens FollowNotificationActivity with the whole
        // payload parsed as a LiveItemBean, plus its title and message.
        if (code == 1503) {
            Util.openMessage(event.getExt());
        } else if (code == 1000) {

            LiveItemBean mLiveItemBean = GsonUtils.fromJson(event.getExt(), LiveItemBean.class);
            Intent intent = new Intent(this, FollowNotificationActivity.class);
            intent.putExtra("liveItem", mLiveItemBean);
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("message");
            intent.putExtra("title", title);
            intent.putExtra("message", message);
            startActivity(intent);

        } else if (code >= 2101 && code <= 2105) {
            WkRouterUtils.go("MY_ORDER", new com.brasabex.androidv4.bean.ExtraData("EXTRA_MT_ORDER_CURRENT",
                    code - 2101).build());
            SpUtil.setBooleanValue(Util.getAccount() + code, false);
            LiveDataManager.Companion.initManager().getUpdateOrderStatus()
                    .setValue(System.currentTimeMillis());
        }
    }

    /**
     * Set by the subscriber below and consumed once in onResume.
     */
    private SkinCompatViewRefreshEvent skinCompatViewRefreshEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinCompatViewRefreshEvent(SkinCompatViewRefreshEvent event) {
        skinCompatViewRefreshEvent = event;
    }


    //设置底部图标
    private void setPageTheme() {
        // Must run before setTabSelection or resetBtn, which index this array directly. The four
        // tab icons each take a normal and a selected drawable.
        iconArray = new int[]{
                R.drawable.icon_tab_main_home_nor_black,
                R.drawable.icon_tab_main_home_sel_black,
                R.drawable.icon_tab_main_activity_nor_black,
                R.drawable.icon_tab_main_activity_sel_black,
                R.drawable.icon_tab_main_dynamic_nor_black,
                R.drawable.icon_tab_main_dynamic_sel_black,
                R.drawable.icon_tab_main_notice_nor_black,
                R.drawable.icon_tab_main_notice_sel_black,
        };
    }


    //Svga动画 下载过程中不显示
    private void loadSvgaAnimation() {
        //数据没有拉取下来前不显示
        String mainStartVideo = SpUtil.getStringValue("MAIN_START_VIDEO", "");
        if (TextUtils.isEmpty(mainStartVideo)) {
            hideThemeVideo();
            return;
        }

        int mainPageTheme = SpUtil.getIntValue("MAIN_PAGE_THEME", 0);
        if (mainPageTheme == 0) {
            hideThemeVideo();
            return;
        }

        boolean isFileExist = DownloadLUtils.fileDownloadSuccess(10086110);
        if (!isFileExist) {
            hideThemeVideo();
        } else {
            // When the animation is shown, the permission check waits until hideThemeVideo is
            // called later.
            animationFragment = new ThemeAnimationFragment();
            FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), animationFragment, R.id.fl_video);

        }
    }

    //预加载播放
    public void showThemeVideo() {
        // Reveals the close button and the video container; loadSvgaAnimation does not call this
        // itself.
        binding.ivCloseVideo.setVisibility(View.VISIBLE);
        binding.flVideo.setVisibility(View.VISIBLE);
    }

    /**
     * The close button calls this; it has no effect before the animation fragment exists.
     */
    public void stopThemeAnimation() {
        if (animationFragment != null) {
            animationFragment.stopSvgaAnimation();
        }
    }

    public void hideThemeVideo() {
        // binding is checked because this can be called outside the normal setup path.
        if (binding != null) {
            binding.ivCloseVideo.setVisibility(View.GONE);
        }
        if (binding != null) {
            binding.flVideo.setVisibility(View.GONE);
        }

        // The animation fragment is removed only if it was created. This call uses
        // fragmentManager, which initView must have set by then.
        if (animationFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(animationFragment);
            transaction.commitAllowingStateLoss();
        }

        // Every call ends with the notification-permission check, so each hide of the theme video
        // can bring up that dialog.
        checkPushPermission();
    }

    /**
     * Assigned only when the downloaded animation file exists; stopThemeAnimation and
     * hideThemeVideo test it for null.
     */
    private ThemeAnimationFragment animationFragment;

    @Subscribe
    public void onEventMainThread(MainScrollEvent mainScrollEvent) {
    }

    private void initGeTui() {
    }

}
