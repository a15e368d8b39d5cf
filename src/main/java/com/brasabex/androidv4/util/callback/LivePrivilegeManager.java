/*
 * Sends one purchase request, built only from the stored access token, and reports its outcome
 * through a LivePrivilegeCallBack held by a shared instance. Code 0 updates the stored diamond
 * balance and calls buyOpenSuccess. Code 2003 calls buyOpenFaild. Other codes and transport errors
 * call nothing.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.api.BuyOpenLiveApi;
import com.brasabex.androidv4.bean.BuyOpenLiveResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LivePrivilegeManager {

    private static LivePrivilegeManager livePrivilegeManager;
    private LivePrivilegeCallBack livePrivilegeCallBack;

    /**
     * Creates the instance once under a class lock. Later calls swap in the new callback, so a
     * response goes to whichever caller asked last.
     */
    public static LivePrivilegeManager newInstance(LivePrivilegeCallBack livePrivilegeCallBack) {
        if (livePrivilegeManager == null) {
            synchronized (LivePrivilegeManager.class) {
                if (livePrivilegeManager == null) {
                    livePrivilegeManager = new LivePrivilegeManager(livePrivilegeCallBack);
                }
            }
        }else {
            livePrivilegeManager.livePrivilegeCallBack = livePrivilegeCallBack;
        }
        return livePrivilegeManager;
    }

    private LivePrivilegeManager(LivePrivilegeCallBack livePrivilegeCallBack) {
        this.livePrivilegeCallBack = livePrivilegeCallBack;
    }


    public void buyOpenLive(RxAppCompatActivity context) {
        BuyOpenLiveApi buyOpenLiveApi = new BuyOpenLiveApi();
        buyOpenLiveApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager puManager = new HttpManager(new HttpOnNextListener<BuyOpenLiveResult>() {
            @Override
            public void onNext(BuyOpenLiveResult result, String e) {
                if (result == null) return;

                if (result.getCode() == 0){
                    // The balance is stored before buyOpenSuccess so the callback can read the new
                    // MY_DIAMONDS value.
                    SpUtil.setIntValue("MY_DIAMONDS",result.getMy_diamonds());
                    if (livePrivilegeCallBack != null) livePrivilegeCallBack.buyOpenSuccess();
                }

                if (result.getCode() == 2003) {
                    if (livePrivilegeCallBack != null) livePrivilegeCallBack.buyOpenFaild();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        puManager.doHttpDeal(buyOpenLiveApi);
    }

    /**
     * Drops the callback reference held by the shared instance, which otherwise outlives the
     * screen.
     */
    public void release(){
        livePrivilegeCallBack = null ;
    }

}
