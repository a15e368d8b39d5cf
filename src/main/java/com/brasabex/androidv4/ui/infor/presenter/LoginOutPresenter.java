/*
 * Sends logout and do-not-disturb requests through HttpManager. Each request carries the access
 * token read from SpUtil under ACCESS_TOKEN at call time. The presenter is itself the listener for
 * logout replies, so onNext and onError below receive LoginOutResult, while the disturb request
 * has its own anonymous listener. Results reach the view only through mView, which BasePresenter
 * supplies.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.EditChatSysApi;
import com.brasabex.androidv4.api.LoginOutApi;
import com.brasabex.androidv4.bean.EditChatSysResult;
import com.brasabex.androidv4.bean.LoginOutResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LoginOutPresenter extends LoginOutContract.Presenter implements HttpOnNextListener<LoginOutResult> {

    @Override
    public void loginOut(RxAppCompatActivity activity, String lang_code) {
        LoginOutApi api = new LoginOutApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLang_code(lang_code);
        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void setDisturb(RxAppCompatActivity activity, final boolean isDisturb) {
        EditChatSysApi api = new EditChatSysApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIs_disturb(isDisturb);
        HttpManager manager = new HttpManager(new HttpOnNextListener<EditChatSysResult>() {
            @Override
            public void onNext(EditChatSysResult result, String fnName) {
                // On failure, tell the view to revert to the previous state
                if (result == null || result.getCode() != 0) {
                    // A null or non-zero reply sends back the opposite of the requested value, so
                    // a toggle already flipped in the view is undone; onError does the same.
                    mView.setDisturb(!isDisturb);
                } else {
                    mView.setDisturb(isDisturb);

                }
            }

            @Override
            public void onError(ApiException e) {
                mView.setDisturb(!isDisturb);
            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(LoginOutResult result, String fnName) {
        if (result == null) {
            return;
        }
        if (result.getCode() != 0) {
            return;
        }
        // Only a non-null result with code 0 reaches the view; any other reply, or a transport
        // error, ends with no view call.
        mView.loginOutSuccess();
    }

    @Override
    public void onError(ApiException e) {

    }

}
