/*
 * Requests an SMS verification code over HTTP and runs a one-second countdown on a Handler,
 * reporting both through the callback. requestCode is ignored while a countdown runs. Otherwise it
 * shows the activity's loading dialog, sends the phone, area code, type, language and a signature,
 * and relays the reply. It does not start the countdown itself; getCode does that when called
 * separately. release must be the last call, because every other method uses the fields it clears.
 */
package com.brasabex.androidv4.widget.verticationcode;

import android.os.Handler;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.VerticationCodeApi;
import com.brasabex.androidv4.bean.VerticationCodeResult;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

/**
 *  验证码
 */
public class VerticationCodeHelper {


    private VerticationCodeCallBack callback;
    private Handler handler;
    private Runnable runnable;

    private VerticationCodeApi mVerticationCodeApi;
    /**
     * Seconds left in the countdown. Each tick decrements before checking, so from 60 the label
     * reads 59s down to 1s, and clicks are re-enabled about 60 seconds after getCode.
     */
    private int     recLen  = 60;//60秒
    /**
     * Set false by getCode and back to true when the countdown reaches zero; while false,
     * requestCode returns at once.
     */
    private boolean iSCLICK = true;//是否可点击

    private RxAppCompatActivity activity;

    public VerticationCodeHelper(RxAppCompatActivity activity, VerticationCodeCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void init() {
        // The tick re-posts itself until the count hits zero, then resets to 60 and restores the
        // default button text instead of posting again.
        runnable = () -> {
            recLen--;
            if (recLen <= 0) {
                iSCLICK = true;
                recLen = 60;
                callback.setVerifyButtonText(activity.getString(R.string.login_get_identify_code));
                return;
            }
            //显示剩余秒数
            callback.setVerifyButtonText(recLen + "s");
            handler.postDelayed(runnable, 1000);
        };
    }


    /**
     * @param areaCode 区号
     * @param phone    手机号
     * @param type     验证码类型
     * @param lcode    语言代码
     */
    public void requestCode(String areaCode, String phone, int type, String lcode) {
        if (!iSCLICK) {
            return;
        }
        ((AbsBaseActivity) activity).showLoadingDialog();
        mVerticationCodeApi = new VerticationCodeApi();
        mVerticationCodeApi.setPhone(phone);
        mVerticationCodeApi.setArea_code(areaCode);
        mVerticationCodeApi.setType(String.valueOf(type));
        mVerticationCodeApi.setLang_code(lcode);
        // The signature is the MD5 of the phone number placed between two fixed strings.
        String sign = Util.md5("SIGN_KEY_PLACEHOLDER" + phone + "SIGN_IV_PLACEHOLDER");
        mVerticationCodeApi.setSign(sign);
        new HttpManager(new HttpOnNextListener<VerticationCodeResult>() {
            @Override
            public void onNext(VerticationCodeResult getVerticationCodeResult, String msg) {
                // A null reply only closes the dialog: no message is shown and success is not
                // reported.
                if (getVerticationCodeResult == null) {
                    LogUtils.e("getVerticationCodeResult is null ");
                    callback.dismissDialog();
                    return;
                }
                if (!Util.isNullOrEmpty(getVerticationCodeResult.getMsg())) {
                    callback.showVerticationCodeMsg(getVerticationCodeResult.getMsg());
                }
                // Code 0 means success; any other code is only logged. The server message has
                // already been shown either way, and the dialog is closed on every path.
                if (getVerticationCodeResult.getCode() == 0) {
                    callback.getVerticationCodeSuccess();
                } else {
                    LogUtils.e("getVerticationCodeResult.code is  " + getVerticationCodeResult.getCode());
                }
                callback.dismissDialog();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the countdown is not started and clicks stay enabled, so the user can
                // ask again.
                callback.dismissDialog();
            }
        }, activity).doHttpDeal(mVerticationCodeApi);

    }

    /**
     * 开始获取
     */
    public void getCode() {
        iSCLICK = false;
        // A plain Handler binds to the calling thread's Looper, so this must run on a thread with
        // one, such as the main thread.
        handler = new Handler();
        init();
        handler.postDelayed(runnable, 1000);
    }

    public void release() {
        if (activity != null) {
            activity = null;
        }

        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }

        if (callback != null) {
            callback = null;
        }
    }
}
