/*
 * Requests PK info with a caller-supplied access token and passes the result to the view only when
 * the server code is 0. Other codes and request failures never reach the view.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.PkInfoApi;
import com.brasabex.androidv4.bean.PkInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class PkinPresenter extends PkInfoContract.Presenter {


    @Override
    public void loadPkInfo(RxAppCompatActivity baseActivity, String access_token) {
        PkInfoApi pkInfoApi = new PkInfoApi();
        // The token comes from the caller rather than from SpUtil, unlike the other presenters
        // here.
        pkInfoApi.setAccess_token(access_token);
        HttpManager manager = new HttpManager(new HttpOnNextListener<PkInfoResult>() {
            @Override
            public void onNext(PkInfoResult pkInfoResult, String msg) {
                // A non-zero code leaves the view without any callback, since the contract has no
                // error method.
                if (pkInfoResult.getCode() == 0) {
                    mView.loadSuccess(pkInfoResult);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only printed to the stack trace; the view is not told.
                e.printStackTrace();
            }
        }, baseActivity);
        manager.doHttpDeal(pkInfoApi);
    }
}
