/*
 * Implements the user-profile presenter by building one request object per action, filling in the
 * stored access token where the request takes one, and handing it to an HttpManager bound to the
 * calling activity. Each request gets its own anonymous listener that turns the server's result
 * code into a call on mView, the view held by BasePresenter. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.brasabex.androidv4.ui.user.presenter;

import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.GetGiftWallApi;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.api.PushBlackApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.GetGiftWallResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.PushBlackResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

/**
 * 获取个人信息
 */

public class UserInfoPresenter extends UserInfoContract.Presenter {

    public UserInfoPresenter() {

    }

    @Override
    public void getUserInfo(RxAppCompatActivity activity, String account) {
        InforApi inforApi = new InforApi();
        // The token is read from SpUtil on every call; when none is stored an empty string is
        // sent.
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforApi.setAccount(account);

        HttpOnNextListener<InforResult> onNextListener = new HttpOnNextListener<InforResult>() {
            @Override
            public void onNext(InforResult inforResult, String message) {
                // Only code 0 counts as success. A null result or any other code goes to
                // getUserDataError with the server message, or with null when there is no result
                // at all.
                if (inforResult != null && inforResult.getCode() == 0) {
                    mView.setUserData(inforResult);
                } else {
                    mView.getUserDataError(null == inforResult ? null : inforResult.getMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request failures pass no message, so the view's error handler must accept a null
                // msg.
                mView.getUserDataError(null);
            }
        };

        HttpManager manager = new HttpManager(onNextListener, activity);
        manager.doHttpDeal(inforApi);

    }

    @Override
    public void setFollowState(RxAppCompatActivity activity, int followType, String to_account) {
        FollowApi followApi = new FollowApi();
        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        followApi.setFollow_type(followType);
        followApi.setTo_account(to_account);

        SimpleHttpOnNextListener<FollowStateResult> simpleHttpOnNextListener = new SimpleHttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult result, String message) {
                // A null result, or any code other than 0 and 3004, leaves the follow button as it
                // was; this listener overrides no onError.
                if (result == null) return;

                if (result.getCode() == 0) {
                    mView.updateFollowButtonState(result.getFollow_state(), false);
                } else if (result.getCode() == 3004) {
                    mView.updateFollowButtonState(0, true);
                }
            }
        };

        HttpManager manager = new HttpManager(simpleHttpOnNextListener, activity);
        manager.doHttpDeal(followApi);
    }

    @Override
    public void setBlackState(RxAppCompatActivity activity, String to_account, final boolean isBlack) {
        PushBlackApi pushBlackApi = new PushBlackApi();
        pushBlackApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        pushBlackApi.setAccount(to_account);
        // isBlack true sends type "2", false sends "1".
        pushBlackApi.setType(isBlack ? "2" : "1");

        SimpleHttpOnNextListener<PushBlackResult> simpleHttpOnNextListener = new SimpleHttpOnNextListener<PushBlackResult>() {
            @Override
            public void onNext(PushBlackResult pushBlackResult, String message) {

                if (pushBlackResult != null && pushBlackResult.getCode() == 0) {
                    // On success the view gets the opposite of isBlack: a successful call with
                    // true reports false, and one with false reports true. A failed code reports
                    // nothing.
                    mView.setBlackState(!isBlack);
                }
            }
        };
        HttpManager manager = new HttpManager(simpleHttpOnNextListener, activity);
        manager.doHttpDeal(pushBlackApi);
    }

    @Override
    public void getGiftWall(RxAppCompatActivity activity, String account, int type, int page, int page_size) {
        // page is copied into a final local so the listener can compute the first-page flag; 0 or
        // a negative page counts as first.
        final int index = page;
        SimpleHttpOnNextListener<GetGiftWallResult> simpleHttpOnNextListener = new SimpleHttpOnNextListener<GetGiftWallResult>() {
            @Override
            public void onNext(GetGiftWallResult giftWallResult, String message) {
                if (giftWallResult != null && giftWallResult.getCode() == 0) {
                    mView.setGiftWallList(giftWallResult.list, giftWallResult.giftNum, index <= 0);
                } else {
                    // A null result or a non-zero code sends a null list with total 0 but keeps
                    // the same first-page flag.
                    mView.setGiftWallList(null, 0, index <= 0);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The inherited default error handling runs first, then the view gets the same
                // empty result as for a failed code.
                SimpleHttpOnNextListener.super.onError(e);
                mView.setGiftWallList(null, 0, index <= 0);
            }
        };

        GetGiftWallApi getGiftWallApi = new GetGiftWallApi(account, type, page, page_size);
        HttpManager manager = new HttpManager(simpleHttpOnNextListener, activity);
        manager.doHttpDeal(getGiftWallApi);
    }
}
