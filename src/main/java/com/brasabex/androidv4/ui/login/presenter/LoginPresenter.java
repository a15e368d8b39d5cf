/*
 * Drives login, phone and email sign-up and phone password reset for the view held in mView. Each
 * method fills a request object, hands it to an HttpManager bound to the activity, and reports the
 * server's result code back to the view. A successful login also copies many flags and server
 * addresses from the result into the static fields of C and into preferences through SpUtil, where
 * later screens read them. A login answered with code 1037 opens a dialog whose OK button calls
 * login again with the same arguments and the force flag set.
 */
package com.brasabex.androidv4.ui.login.presenter;

import android.text.TextUtils;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.EditPwdByPhoneApi;
import com.brasabex.androidv4.api.EmailRegisterApi;
import com.brasabex.androidv4.api.LoginApi;
import com.brasabex.androidv4.api.PhoneRegisterApi;
import com.brasabex.androidv4.bean.EditPwdByPhoneResult;
import com.brasabex.androidv4.bean.EmailRegisterResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GetVersionRespond;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LoginResult;
import com.brasabex.androidv4.bean.PhoneRegisterResult;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.VersionUpdate;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.tool.DeviceIDUtils;

public class LoginPresenter extends LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Holds the request of the latest login call. The success callback reads type, user name,
     * password, language and area code back from this field rather than from a local. The values
     * saved are therefore those of whichever login call ran last.
     */
    private LoginApi mLoginApi;
    /**
     * Kept so showNextLoginDialog can tell whether its dialog is already on screen.
     */
    private MyBaseTipDialog netBusyDialog;

    /**
     * Sends one login request with type, name and pwd as given; pwd is not hashed here, unlike in
     * the sign-up methods. Device model, device type, device id, app version and a push client id
     * from preferences go with it. isCover is sent as the force flag, and only the 1037 dialog
     * path passes true. The connection time is set to 20 before the request starts.
     */
    @Override
    public void login(RxAppCompatActivity activity, int type, String name, String pwd, String nickName, String avatar, String area_code, String language_code, App application,boolean isCover) {
        Util.saveBuglyLog("login loginType:" + type);
        // Reports the start of a login to the crash reporter only while the IS_UPLOAD_BUGLY
        // preference is false or absent; onError uses the same check.
        if (!SpUtil.getBooleanValue("IS_UPLOAD_BUGLY", false)) {
            CrashReport.postCatchedException(new java.lang.Throwable("开始登录"));
        }
        mLoginApi = new LoginApi();
        mLoginApi.setType(type);
        mLoginApi.setUser_name(name);
        mLoginApi.setDevice_model(Util.getDeviceModel());
        mLoginApi.setDevice_type(application.getDeviceType().value());
        mLoginApi.setImei(DeviceIDUtils.getDeviceId(application));
        mLoginApi.setVersion(Util.getApplicationVersionCode(App.getAppContext()));
        mLoginApi.setPwd(pwd);
        mLoginApi.setNickname(nickName);
        mLoginApi.setAvatar(avatar);
        //国家码
        mLoginApi.setArea_code(area_code);
        mLoginApi.setLang_code(language_code);
        mLoginApi.setClient_id(SpUtil.getStringValue("GT_CLIENT_ID", ""));
        mLoginApi.setForce(isCover);
        mLoginApi.setConnectionTime(20);
        HttpManager manager = new HttpManager(new HttpOnNextListener<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult, String status) {
                // A null result only dismisses the progress dialog and logs. Neither loginSuccess
                // nor loginFail reaches the view.
                if (loginResult == null) {
                    mView.dismissDialog();
                    LogUtils.e(TAG, "loginResult is null ");
                    return;
                }
                Util.saveBuglyLog("onNext:" + loginResult.getCode());
                if (loginResult.getCode() == 0) {
                    Util.savaLog(loginResult.getNick_name());
                    Util.savaLog("access_token received");
                    // The view is told of success before the global state below is filled in.
                    // Anything it does synchronously still sees C and the preferences as they were
                    // before this login.
                    mView.loginSuccess();
                    C.IM_TYPE = loginResult.im_use_type;
                    C.is_login = true;
                    //货币符号
                    C.MONEY_SYMBOL = TextUtils.isEmpty(loginResult.getShop_currency()) ? "TWD" : loginResult.getShop_currency();
                    SpUtil.setStringValue("MONEY_SYMBOL", loginResult.getShop_currency());
                    //保存登录信息到preference
                    SpUtil.saveLoginInfo(loginResult, mLoginApi.getType(), mLoginApi.getUser_name(), mLoginApi.getPwd(), mLoginApi.getLang_code(), mLoginApi.getArea_code());
                    //是否官方M端
                    SpUtil.setIntValue("is_official", loginResult.getIs_official());
                    //直播功能开关
                    SpUtil.setBooleanValue("is_show_live", loginResult.isIs_show_live());
                    //两种封面开关 主播端封面 用户端封面
                    SpUtil.setBooleanValue("COVER_SWITCH_ANCHOR", loginResult.replace_cover_switch.anchor);
                    SpUtil.setBooleanValue("COVER_SWITCH_USER", loginResult.replace_cover_switch.user);
                    //是否显示贡献值榜单
                    SpUtil.setBooleanValue("CONTRIBUTION_VIEWER", loginResult.isContributionViewer);
                    //是否显示每日活动
                    SpUtil.setBooleanValue("IS_DAILY_ACT_SHOW", loginResult.isDailyActShow());
                    //小视频是否私密
                    SpUtil.setBooleanValue("USER_VIDEO_IS_PRIVATE", loginResult.isShow == 0);
                    SpUtil.setBooleanValue("MALL_NOTICE_FLAG", loginResult.isAgreement());
                    SpUtil.setBooleanValue("CALL_ANCHOR_SWITCH", loginResult.is_audit_mode);
                    SpUtil.setBooleanValue("IS_EVALUATE", loginResult.isEvaluate());
                    // Each address in api_url replaces the current value only when present and
                    // non-empty; otherwise the earlier value stays. PAY_URL is the exception: it
                    // falls back to BASE_URL, which the line above has already updated if
                    // default_url was sent.
                    if (loginResult.getApi_url() != null) {
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("default_url")))
                            C.BASE_URL = loginResult.getApi_url().get("default_url");
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("pay_url")))
                            C.PAY_URL = loginResult.getApi_url().get("pay_url");
                        else
                            C.PAY_URL = C.BASE_URL;
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("pic_url")))
                            SpUtil.setStringValue("pic_url", loginResult.getApi_url().get("pic_url"));
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("h5_url")))
                            C.H5_URL = loginResult.getApi_url().get("h5_url");
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("shareUrl")))
                            C.shareUrl = loginResult.getApi_url().get("shareUrl");
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("video_url")))
                            C.VIDEO_URL = loginResult.getApi_url().get("video_url");
                        if (!Util.isNullOrEmpty(loginResult.getApi_url().get("linkUrl")))
                            SpUtil.setStringValue("LINK_URL", loginResult.getApi_url().get("linkUrl"));
                    }
                    // Unlike the api_url entries, these values are taken from the result directly,
                    // with no emptiness check.
                    C.IMAGE_URL = loginResult.getPic_server();
                    C.SHOW_SHOP = loginResult.isShow_shop();
                    C.post_gift_box = loginResult.isPost_gift_box();
                    C.if_guide = loginResult.getIf_guide();
                    LogUtils.d("AppLogin", "OnNext");
                    // Called only after all the preferences above are written, so anything it
                    // reads from them sees this login's values.
                    SpUtil.initAppSetting(App.getAppContext());
                    C.firstDownload = true;
                    LogUtils.i("access_token received");
                    LogUtils.e(TAG, "loginResult.code is " + " " + loginResult.getServer_ip());
                } else if (loginResult.getCode() == 1037) {
                    // Code 1037 asks the user, through a dialog, whether to log in again with the
                    // force flag. The progress dialog is not dismissed on this path.
                    showNextLoginDialog(activity, type, name, pwd, nickName, avatar, area_code, language_code, application);
                } else if (loginResult.getCode() == 2) {
                    // Code 2 shows the version-update dialog, built from the result's update
                    // message and download address.
                    VersionUpdate.getInstance(App.getAppContext()).showVersionDialog(new GetVersionRespond(loginResult.getUpdate_msg(), true, loginResult.getVersion_url()), App.getAppContext());
                    LogUtils.e(TAG, "loginResult.code is " + " " + loginResult.getCode());
                    mView.dismissDialog();
                } else {
                    // Any other non-zero code dismisses the progress dialog and reports failure.
                    mView.dismissDialog();
                    mView.loginFail();
                    LogUtils.e(TAG, "loginResult.code is " + " " + loginResult.getCode());
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!SpUtil.getBooleanValue("IS_UPLOAD_BUGLY", false)) {
                    CrashReport.postCatchedException(e);
                }
                e.printStackTrace();
                mView.loginFail();
                mView.dismissDialog();
            }
        }, activity);
        // The outcome comes back only through the listener above, never as a return value.
        manager.doHttpDeal(mLoginApi);
    }

    /*
    手机注册
     */
    @Override
    public void regsiter(RxAppCompatActivity activity, String telNum, String pwd, String code, String area_code, String language_code) {
        // Phone sign-up sends the password as its MD5 hash, together with the captcha, area code
        // and language.
        final PhoneRegisterApi registerApi = new PhoneRegisterApi();
        registerApi.setPhone(telNum);
        registerApi.setPwd(Util.md5(pwd));
        registerApi.setCaptcha(code);
        registerApi.setArea_code(area_code);
        registerApi.setLang_code(language_code);
        HttpManager manager = new HttpManager(new HttpOnNextListener<PhoneRegisterResult>() {
            @Override
            public void onNext(PhoneRegisterResult registerResult, String status) {
                // Code 0 gives registerSuccess, and any other code gives registerError. A null
                // result reaches neither.
                if (registerResult != null) {
                    if (registerResult.getCode() == 0) {
                        mView.registerSuccess();
                    } else {
                        mView.registerError();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.registerError();
            }
        }, activity);
        manager.doHttpDeal(registerApi);
    }

    /*
    用户邮箱注册
     */
    @Override
    public void registerEmail(RxAppCompatActivity activity, String email, String pwd, String confirmPwd, String nickName, String identCode, String lang_code) {
        // Email sign-up hashes both the password and its confirmation with MD5 before sending. The
        // avatar is always sent empty, and identCode goes out as the invite code.
        final EmailRegisterApi registerApi = new EmailRegisterApi();
        registerApi.setEmail(email);
        registerApi.setPwd(Util.md5(pwd));
        registerApi.setConfirmPwd(Util.md5(confirmPwd));
        registerApi.setNickname(nickName);
        registerApi.setAvatar("");
        registerApi.setInviteCode(identCode);
        registerApi.setLangCode(lang_code);
        HttpManager manager = new HttpManager(new HttpOnNextListener<EmailRegisterResult>() {
            @Override
            public void onNext(EmailRegisterResult registerResult, String status) {
                // A null result reaches neither registerSuccess nor registerError, same as in
                // phone sign-up.
                if (registerResult != null) {
                    if (registerResult.getCode() == 0) {
                        mView.registerSuccess();
                    } else {
                        mView.registerError();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.registerError();
            }
        }, activity);
        manager.doHttpDeal(registerApi);
    }

    /**
     * Resets a password by phone, sending the new password as its MD5 hash along with the captcha.
     * Code 0 gives editSuccess, while other codes and request failures give editError. A null
     * result gives neither.
     */
    @Override
    public void editPwdByPhone(RxAppCompatActivity activity, String phone, String pwd, String code, String area_code, String language_code) {
        final EditPwdByPhoneApi editPwdByPhoneApi = new EditPwdByPhoneApi();
        editPwdByPhoneApi.setPhone(phone);
        editPwdByPhoneApi.setPwd(Util.md5(pwd));
        editPwdByPhoneApi.setCaptcha(code);
        editPwdByPhoneApi.setArea_code(area_code);
        editPwdByPhoneApi.setLang_code(language_code);
        HttpManager manager = new HttpManager(new HttpOnNextListener<EditPwdByPhoneResult>() {
            @Override
            public void onNext(EditPwdByPhoneResult editResult,String status) {
                if (editResult != null) {
                    if (editResult.getCode() == 0) {
                        mView.editSuccess();
                    } else {
                        mView.editError();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.editError();
            }
        }, activity);
        manager.doHttpDeal(editPwdByPhoneApi);
    }
    /**
     * 挤人登录
     * */
    private void showNextLoginDialog(RxAppCompatActivity activity,int type, String name, String pwd, String nickName, String avatar, String area_code, String language_code, App application){
        // Returns at once if the dialog from an earlier 1037 reply is still showing, so repeated
        // replies do not stack dialogs.
        if(netBusyDialog != null && netBusyDialog.isShowing())
            return;
        // Falls back to the app's current activity when no activity was passed.
        netBusyDialog = new MyBaseTipDialog(activity != null ?  activity : App.getAppContext().getCurrentActivity());
        netBusyDialog.setOnOkButtonListener(() -> {
            // OK repeats the login with every original argument and isCover true, so the new
            // request carries the force flag.
            this.login(activity,type,name,pwd,nickName,avatar,area_code,language_code,application,true);
            netBusyDialog.dismiss();
        });
        netBusyDialog.setOnCancelListener(() ->{
            netBusyDialog.dismiss();
            // Cancel clears the saved login info, then routes to the LOGIN page with an empty
            // LiveItemBean under the EXTRA_PLAY_LIST_ITEM_INFO_LOGIN key.
            SpUtil.clearLoginInfo();
            LiveItemBean liveItemBean = new LiveItemBean();
            WkRouterUtils.go("LOGIN", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveItemBean).build());
        });
        netBusyDialog.show();
        // The button texts and message are set after show(), on the dialog that is already
        // displayed.
        netBusyDialog.setOkButtonText(R.string.login);
        netBusyDialog.setCancelButtonText(R.string.cancel);
        netBusyDialog.setMessage(R.string.login_hint_single_user);
    }
}
