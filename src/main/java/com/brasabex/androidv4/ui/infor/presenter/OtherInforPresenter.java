/*
 * Loads another user's profile and sends follow requests. The presenter is itself the listener for
 * the profile reply, so onNext and onError at the bottom belong to getInforData, while
 * setFollowState has its own anonymous listener. Both requests read the access token from SpUtil
 * at call time and report only through mView.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class OtherInforPresenter extends OtherInforContract.Presenter implements HttpOnNextListener<InforResult> {

    @Override
    public void getInforData(RxAppCompatActivity activity, String account) {
        InforApi api = new InforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void setFollowState(RxAppCompatActivity activity, int follow_type, final String to_account, final String anchorNickName) {
        FollowApi api = new FollowApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setFollow_type(follow_type);
        api.setTo_account(to_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult result, String fnName) {
                if (result == null) {
                    return;
                }
                // Unlike the follow handling in MyInforPresenter, a failure here shows the server
                // message, and no code is treated specially.
                if (result.getCode() != 0) {
                    mView.showMsg(result.getMsg());
                    return;
                }
                // State 0 skips the follow log; any other state logs the caller and the target,
                // each as account(nickname).
                if (result.getFollow_state() != 0) {
                    FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")", to_account + "(" + anchorNickName + ")",
                            App.getAppContext());
                }
                // On success the server message is shown first, and then the new follow state is
                // passed on.
                mView.showMsg(result.getMsg());
                mView.setFollowSuccess(result.getFollow_state());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(InforResult result, String fnName) {
        if (result == null) {
            return;
        }
        // Only code 0 reaches the view; unlike MyInforPresenter, this path neither stores diamonds
        // nor closes the activity on any code.
        if (result.getCode() != 0) {
            return;
        }
        mView.setInforData(result);
    }

    @Override
    public void onError(ApiException e) {

    }

}
