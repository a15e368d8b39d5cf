/*
 * Fires server requests whose replies are never used. Each public method wraps an API object in a
 * new HttpManager tied to the activity and passes it to doHttpDeal. All requests share one static
 * listener that only logs. A request goes out only when the activity is an RxAppCompatActivity;
 * any other Activity skips it without error.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.api.KickOutRoomApi;
import com.brasabex.androidv4.api.PushBlackApi;
import com.brasabex.androidv4.api.ResponsePokeApi;
import com.brasabex.androidv4.api.ShopNoticeApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class IgnoredResultPostUtils {

    /**
     * One stateless listener serves every request in this class. On success it logs the method
     * name, and on error it logs the message and the stack trace.
     */
    private static final HttpOnNextListener<BaseResultEntity> listener = new HttpOnNextListener<BaseResultEntity>() {
        @Override
        public void onNext(BaseResultEntity result, String mothed) {
            XLog.d("IgnoredResultPostUtils onNext : " + mothed);
        }

        @Override
        public void onError(ApiException e) {
            XLog.d("IgnoredResultPostUtils onError : " + e.getMessage());
            e.printStackTrace();
        }
    };

    /*
     * 直接响应戳一下
     * */
    public static void responsePoke(Activity activity, int poke_id, int anchor_id, int type) {
        // instanceof is false for null, so a null activity returns quietly instead of throwing on
        // the cast.
        if (activity instanceof RxAppCompatActivity) {
            new HttpManager(listener, (RxAppCompatActivity) activity).
                    doHttpDeal(new ResponsePokeApi(poke_id, anchor_id, type));
        }
    }

    /**
     * 发送商家通知请求，忽略返回结果
     * */
    public static void shopNotice(Activity activity) {
        // ShopNoticeApi takes no arguments, so the request carries only what that class sets
        // itself.
        if (activity instanceof RxAppCompatActivity) {
            new HttpManager(listener, (RxAppCompatActivity) activity).
                    doHttpDeal(new ShopNoticeApi());
        }
    }


    public static void pushBlack(Activity activity, String account, String type, int live_id) {
        if (activity instanceof RxAppCompatActivity) {
            // Unlike the other calls, this request is filled in through setters. It sets the
            // method name "pushBlack" and reads the access token from SpUtil key "ACCESS_TOKEN",
            // using the default passed there if the key is absent.
            PushBlackApi api = new PushBlackApi();
            api.setMothed("pushBlack");
            api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
            api.setAccount(account);
            api.setType(type);
            api.setLive_id(live_id);
            new HttpManager(listener, (RxAppCompatActivity) activity).
                    doHttpDeal(api);
        }
    }

    public static void kickOutRoom(Activity activity, String account, int live_id) {
        if (activity instanceof RxAppCompatActivity) {
            // Sends the account and live id to KickOutRoomApi. As with the other calls, the reply
            // is only logged.
            new HttpManager(listener, (RxAppCompatActivity) activity).
                    doHttpDeal(new KickOutRoomApi(account, live_id));
        }
    }
}
