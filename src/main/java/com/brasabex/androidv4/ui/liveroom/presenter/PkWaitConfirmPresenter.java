/*
 * Sends the PK confirmation as one HttpManager request. It logs the request, adds the stored
 * token, then calls confirmSuccess only when the server reports no PK count left. Errors are
 * ignored.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.api.mypackge.PkConfirmApi;
import com.brasabex.androidv4.bean.PkNumResult;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class PkWaitConfirmPresenter extends PkWaitConfirmContract.Presenter {

    @Override
    public void pkConfirm(RxAppCompatActivity mActivity, int liveId, int pkSuitId) {
        PkConfirmApi api = new PkConfirmApi();
        api.setLive_id(liveId);
        api.setPk_suit_id(pkSuitId);
        // logged before the token is set so it does not end up in the log file
        Util.savaLog("PK再次确认 ： "+JSONObject.toJSONString(api));
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        new HttpManager(new HttpOnNextListener<PkNumResult>() {
            @Override
            public void onNext(PkNumResult result, String s) {
                // Success means pkCount equals 0. A pkCount of 2, or a null result, leaves the
                // view untouched.
                if (result != null && result.pkCount == 0) {
                    mView.confirmSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, mActivity).doHttpDeal(api);
    }
}
