/*
 * Fetches package info with the access token stored under ACCESS_TOKEN and passes the whole result
 * to the view when its code is 0.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.mypackge.MyPackgeInfoApi;
import com.brasabex.androidv4.bean.mypackge.MyPackgeInfoResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class MyPackgePresenter extends MyPackgeContract.Presenter {
    @Override
    public void getMyPackgeInfo(RxAppCompatActivity activity) {
        MyPackgeInfoApi api = new MyPackgeInfoApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // A new HttpManager is built for each call and bound to the given activity.
        HttpManager manager = new HttpManager(new HttpOnNextListener<MyPackgeInfoResult>() {
            @Override
            public void onNext(MyPackgeInfoResult result, String fnName) {
                if (result == null) {
                    return;
                }
                // Null replies, non-zero codes and transport errors all end without a view call,
                // so the view keeps whatever it last showed.
                if (result.getCode() == 0) {
                    mView.setPackInfo(result);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }
}
