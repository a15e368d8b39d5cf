/*
 * Launch activity that shows AdvertisementFragment while it reads launch data and decides where to
 * go next. Notification extras and VIEW deep-link query parameters become sticky EventBus events,
 * or the liveItem and data fields that are later passed to the main or login page. It also stores
 * the FCM token and the screen size. Leaving this screen needs both the login result (loginSuccess
 * or loginFail after an AutoLoginEvent) and the fragment's callBack, in either order; loginState
 * and isCallBack record which has come, so the second one to arrive navigates. If a
 * MainTabActivity already exists, a notice notification is handed to it and this activity
 * finishes.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.AutoLoginEvent;
import com.brasabex.androidv4.bean.event.EditTrendPublishEvent;
import com.brasabex.androidv4.bean.event.InvitePublishEvent;
import com.brasabex.androidv4.bean.event.NoticeMentionEvent;
import com.brasabex.androidv4.bean.event.ProductMessageEvent;
import com.brasabex.androidv4.bean.event.ToUserEvent;
import com.brasabex.androidv4.bean.event.TrendMsgEvent;
import com.brasabex.androidv4.bean.event.TuiExtEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.receive.MyFirebaseMessagingService;
import com.brasabex.androidv4.ui.login.dialog.PrivacyDialogFragment;
import com.brasabex.androidv4.ui.login.presenter.LoginContract;
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.GooglePlayHelper;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.VersionUpdate;
import com.brasabex.androidv4.util.WkRouterUtils;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;

public class AdvertisementActivity extends MyAbsBasePActivity<LoginPresenter> implements LoginContract.View, AdvertisementFragment.TimeTaskListener {

    /**
     * Set from the LIVEITEM extra or a share deep link; passed to the fragment when it is created
     * and forwarded to the main or login page.
     */
    private LiveItemBean liveItem;
    /**
     * Raw CHATBEAN string, forwarded unchanged as chat info.
     */
    private String data;

    public static final String OPEN_MESSAGE = "OPEN_MESSAGE";
    public static final String TREND_PUBLISH = "TREND_PUBLISH";
    public static final String TREND_MENTIONS = "TREND_MENTIONS";
    public static final String NOTICE_PUBLISH = "NOTICE_PUBLISH";
    public static final String LIVEITEM = "liveItem";
    public static final String CHATBEAN = "chatBean";
    public static final String TRENDITEM = "trendItem";
    public static final String PRODUCT = "product";
    private int trendData;
    private int goods_id;

    private PackageManager mPm;
    private ComponentName mDefault;
    private ComponentName mChristmas;
    private PrivacyDialogFragment dialogFragment;
    /**
     * Together with loginState and isCallBack, these fields let the login result and the fragment
     * callback meet in either order. loginState is 0 before any result, 1 after success and 2
     * after failure.
     */
    private boolean logicSuccess = false;
    private boolean isCallBack = false;
    private int loginState = 0;

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_advertisement);
    }

    /**
     * parseIntent runs before super.onCreate, and only when this activity is not the root of its
     * task, so an existing main screen can take a notice before this screen sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        if (!isTaskRoot()) {
            parseIntent();
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only when a MainTabActivity is alive and NOTICE_PUBLISH is non-empty. Otherwise startup
     * continues, and followNotification later posts the notice as a sticky event.
     */
    private void parseIntent() {
        Activity mainActivity = App.getAppContext().getActivityForActivity(MainTabActivity.class);
        if (mainActivity == null) {
            return;
        }
        final String noticepublish = getIntent().getStringExtra(NOTICE_PUBLISH);
        if (mainActivity instanceof MainTabActivity) {
            if (!TextUtils.isEmpty(noticepublish)) {
                ((MainTabActivity) mainActivity).processTuiMessage(new TuiExtEvent(noticepublish));
                finish();
            }
        }


    }

    /**
     * Order matters here. Registering first lets autoLogin receive AutoLoginEvent. webNotification
     * runs after followNotification, so a share link's liveItem replaces one from a notification
     * extra. loadFragment comes last because the fragment takes liveItem at creation.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        App.mApp.setLoginOut(false);
        EventBus.getDefault().register(this);
        followNotification();
        webNotification();
        new GooglePlayHelper(this).queryHistory();
        //记录一下屏幕宽高
        SpUtil.setIntValue("SCREEN_WIDTH", this.getWindowManager().getDefaultDisplay().getWidth());
        SpUtil.setIntValue("SCREEN_HEIGHT", this.getWindowManager().getDefaultDisplay().getHeight());

        getGoogleCid();

        SpUtil.setStringValue("BASE_URL", C.BASE_URL);
        C.BASE_URL = SpUtil.getStringValue("BASE_URL", "https://api.service.example/");
        loadFragment();
    }

    /**
     * The token arrives asynchronously. Only a successful, non-empty token sets C.isFCM and
     * overwrites GT_CLIENT_ID; failures are only logged, so any stored value stays.
     */
    private void getGoogleCid() {
        FirebaseMessaging.getInstance().subscribeToTopic("system");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                XLog.e("refreshedToken error" + "  !task.isSuccessful()");
                return;
            }
            String token = task.getResult();
            XLog.d("refreshedToken Successful");
            if (!Util.isNullOrEmpty(token)) {
                C.isFCM = true;
                SpUtil.setStringValue("GT_CLIENT_ID", token);
            } else {
                XLog.e("refreshedToken error" + "  cid == null");
            }
        });
    }

    /**
     * Any earlier dialog is dismissed first, so at most one is shown; it cannot be cancelled by
     * the user.
     */
    private void showPrivacyDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        dialogFragment = new PrivacyDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "privacyDialogFragment");
    }


    /**
     * Both branches end in loadFragment, since reqPermission does nothing else.
     */
    public void requestForAccess() {
        if (!Util.isNullOrEmpty(SpUtil.getStringValue("ACCESS_TOKEN", ""))) {
            reqPermission();
        } else {
            loadFragment();
        }

    }

    public void reqPermission() {
        loadFragment();
    }

    /**
     * Adds a fragment only when contentFrame is empty, so repeated calls add at most one. A
     * fragment restored after recreation is reused and keeps the liveItem it was created with.
     */
    private void loadFragment() {
        AdvertisementFragment advertisementFragment = (AdvertisementFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (advertisementFragment == null) {
            advertisementFragment = AdvertisementFragment.newInstance(1, liveItem);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), advertisementFragment, R.id.contentFrame);
        }
    }

    /**
     * 处理网页链接（VIEW）携带的 share、publish、toUser 参数
     */
    private void webNotification() {
        // Only VIEW intents with a data URI are handled here.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Gson gson = new Gson();
            if (getIntent().getData() == null) {
                return;
            }
            String shareDate = getIntent().getData().getQueryParameter("share");
            String publishDate = getIntent().getData().getQueryParameter("publish");
            String toUserDate = getIntent().getData().getQueryParameter("toUser");
            LogUtils.d("webNotification : getIntent().getData() ====" + getIntent().getData().toString());
            // Only the first non-empty parameter is used, in the order share, publish, toUser; a
            // share link takes priority over the other two.
            if (!Util.isNullOrEmpty(shareDate)) {
                LogUtils.d("webNotification : shareDate ====" + shareDate);
                if (App.getAppContext() != null) {
                    if (!C.IN_ROOM) {//不在房间
                        try {
                            liveItem = gson.fromJson(shareDate, LiveItemBean.class);
                        } catch (JsonSyntaxException e) {
                            LogUtils.e("webNotification : share parse error");
                        }
                    }
                }

            } else if (!Util.isNullOrEmpty(publishDate)) {
                LogUtils.d("webNotification : publishDate ====" + publishDate);
                try {
                    InvitePublishEvent invitePublishEvent = gson.fromJson(publishDate, InvitePublishEvent.class);
                    EventBus.getDefault().postSticky(invitePublishEvent);
                } catch (JsonSyntaxException e) {
                    LogUtils.e("webNotification : publish parse error");
                }
            } else if (!Util.isNullOrEmpty(toUserDate)) {
                LogUtils.d("webNotification : toUser ====" + toUserDate);
                try {
                    ToUserEvent toUserEvent = gson.fromJson(toUserDate, ToUserEvent.class);
                    EventBus.getDefault().postSticky(toUserEvent);
                } catch (JsonSyntaxException e) {
                    LogUtils.e("webNotification : toUser parse error");
                }
            }
        }
    }


    /**
     * 读取通知携带的参数并发送对应事件
     */
    private void followNotification() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getParcelableExtra(LIVEITEM) != null) {
            liveItem = getIntent().getParcelableExtra(LIVEITEM);
        }


        if (getIntent().getStringExtra(CHATBEAN) != null) {
            data = getIntent().getStringExtra(CHATBEAN);
        }
        if (getIntent().hasExtra(TRENDITEM)) {
            trendData = readIntExtra(TRENDITEM);
            EventBus.getDefault().postSticky(new TrendMsgEvent(trendData));
        }
        if (getIntent().hasExtra(PRODUCT)) {
            goods_id = readIntExtra(PRODUCT);
            EventBus.getDefault().postSticky(new ProductMessageEvent(goods_id));
        }
        if (getIntent().getStringExtra(TREND_PUBLISH) != null) {
            EventBus.getDefault().postSticky(new EditTrendPublishEvent());
        }
        if (getIntent().getStringExtra(TREND_MENTIONS) != null) {
            EventBus.getDefault().postSticky(new NoticeMentionEvent());
        }
        // With a live main screen, this activity finishes and returns before the ext payload is
        // read. Without one, the notice waits as a sticky TuiExtEvent.
        final String noticepublish = getIntent().getStringExtra(NOTICE_PUBLISH);
        if (!TextUtils.isEmpty(noticepublish)) {
            Activity mainActivity = App.getAppContext().getActivityForActivity(MainTabActivity.class);
            if (mainActivity != null) {
                finish();
                return;
            } else {
                EventBus.getDefault().postSticky(new TuiExtEvent(noticepublish));
            }
        }
        final String tuiExtData = getIntent().getStringExtra("ext");
        LogUtils.e("tuiExtData : " + tuiExtData);

        if (!TextUtils.isEmpty(tuiExtData)) {
            // The ext string is JSON-unescaped before fastjson parses it; the posted event carries
            // this unescaped text.
            String autoLoadMessages = StringEscapeUtils.unescapeJson(tuiExtData);

            // 消息通知
            String messageId = "";
            int iMCodeFrom = 0;
            JSONObject json = JSONObject.parseObject(autoLoadMessages);
            if (json.containsKey("message_id")) {
                messageId = json.getString("message_id");
            }
            if (json.containsKey("im_code")) {
                iMCodeFrom = json.getIntValue("im_code");
            }
            // A message id already in the shared set is skipped, so each id is posted at most once
            // while the set holds it. Without an id, only a positive im_code posts: {"im_code":3}
            // posts and {"im_code":0} does nothing.
            if (!TextUtils.isEmpty(messageId)) {
                if (!MyFirebaseMessagingService.mMessageSet.contains(messageId)) {
                    MyFirebaseMessagingService.mMessageSet.add(messageId);
                    EventBus.getDefault().postSticky(new TuiExtEvent(autoLoadMessages));
                }
            }else {
                if(iMCodeFrom > 0){
                    EventBus.getDefault().postSticky(new TuiExtEvent(autoLoadMessages));
                }
            }
        }


    }

    private int readIntExtra(String key) {
        Object value = getIntent().getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * With no stored token this goes to the login page. If already logged in, it opens the main
     * page when this is the sole activity in the set or when a chat request came with it (the main
     * page shows it), and otherwise just finishes back to the existing stack. In any other case
     * doLogin starts a login whose result arrives in loginSuccess or loginFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoLogin(AutoLoginEvent event) {
        XLog.d("AutoLoginEvent");
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        if (!Util.isNullOrEmpty(token)) {
            if (C.is_login) {
                if (App.getAppContext().getActivitySet().size() == 1 || data != null) {
                    goMainPage();
                } else {
                    finish();
                }
            } else {
                doLogin();
            }
        } else {
            goLoginPage();
        }
    }


    /**
     * Logs in again with the type and credentials saved in preferences; the type defaults to 0 and
     * the strings default to empty.
     */
    private void doLogin() {
        XLog.d("doLogin");
        Util.saveBuglyLog("doLogin");
        mPresenter.login(this, SpUtil.getIntValue("LOGIN_TYPE", 0), SpUtil.getStringValue("LOGIN_USER_NAME", ""),
                SpUtil.getStringValue("LOGIN_PWD", ""), SpUtil.getStringValue("LOGIN_NICK_NAME", ""),
                SpUtil.getStringValue("HEAD_LOW_URL", ""), SpUtil.getStringValue("LOGIN_AREA_CODE", ""), SpUtil.getStringValue("LANGUAGE", ""), App.getAppContext(), false);
    }

    /**
     * liveItem and data are passed along so the pending room or chat is not lost across login.
     */
    private void goLoginPage() {
        XLog.d("goLoginPage");
        Util.saveBuglyLog("goLoginPage");
        WkRouterUtils.go("LOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItem)
                .add("EXTRA_CHAT_INFO_LOGIN", data).build());
        finish();
    }

    /**
     * Navigates now only if the fragment has already called back; otherwise callBack does so
     * later, seeing loginState 1.
     */
    @Override

    public void loginSuccess() {
        logicSuccess = true;
        loginState = 1;
        if (isCallBack) {
            goMainPage();
        }
    }

    /**
     * As with success, the login page opens now only if callBack has already run; otherwise
     * callBack opens it when it sees loginState 2.
     */
    @Override
    public void loginFail() {
        Util.savaLog("loginFail");
        logicSuccess = false;
        loginState = 2;
        if (isCallBack) {
            WkRouterUtils.go("LOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItem)
                    .add("EXTRA_CHAT_INFO_LOGIN", data).build());
            finish();
        }
    }

    /**
     * The replay overload is used when liveItem carries a non-empty replay URL; for example, a
     * live item with no replay URL takes the plain overload.
     */
    private void goMainPage() {
        finish();
        if (liveItem != null && !TextUtils.isEmpty(liveItem.getReplay_url())) {
            MainTabActivity.startAction(this, liveItem, data, liveItem.getReplay_url());
        } else {
            MainTabActivity.startAction(this, liveItem, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is decided.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 102: {
                // On grant, the update is posted to a Handler so it runs after this callback
                // returns. Otherwise a toast is shown and the app's system settings page opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().post(() -> VersionUpdate.getInstance(App.getAppContext()).doUpdate());
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
                    }
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
            break;
            // On grant, loadFragment adds the fragment only if contentFrame is still empty.
            case 200: {
                //权限通过
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadFragment();
                }
            }
            break;
        }
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void registerError() {
    }

    @Override
    public void editSuccess() {
    }

    @Override
    public void editError() {
    }

    /**
     * Example: login succeeds first, setting loginState to 1 with isCallBack false, so nothing
     * happens until this call opens the main page. If this call comes first, loginState is 0,
     * nothing happens, and isCallBack becomes true so a later loginSuccess navigates. isCallBack
     * is set after the checks, so the checks only act on a result that has already arrived.
     */
    @Override
    public void callBack() {
        Util.saveBuglyLog("callBack");
        if (logicSuccess && loginState == 1) {
            goMainPage();
        } else if (loginState == 2) {
            WkRouterUtils.go("LOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItem)
                    .add("EXTRA_CHAT_INFO_LOGIN", data).build());
            finish();
        }
        isCallBack = true;
    }

}
