/*
 * Sends two requests through HttpManager: one reads guard info for a live room and account, the
 * other buys a guard. Each builds its Api object, copies the stored access token from SpUtil, and
 * reports back only through mView. The info call updates the view on success and stays silent
 * otherwise, while the buy call always answers with either setBuySuccess or buyError.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.api.BuyGuardApi;
import com.brasabex.androidv4.api.GuardInfoApi;
import com.brasabex.androidv4.bean.BuyGuardResult;
import com.brasabex.androidv4.bean.GuardInfoResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveRoomGuardInfoPresenter extends LiveRoomGuardInfoContact.Presenter {

    @Override
    public void getGuardInfo(RxAppCompatActivity mActivity, int liveId, String account) {
        GuardInfoApi mInfoApi = new GuardInfoApi();
        // The token is read from SpUtil at call time; if none is stored, the empty default is
        // sent.
        mInfoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mInfoApi.setLive_id(liveId);
        mInfoApi.setAccount(account);
        new HttpManager(new HttpOnNextListener<GuardInfoResult>() {
            @Override
            public void onNext(GuardInfoResult guardInfoResult, String s) {
                // Only a non-null result with code 0 reaches the view; other codes and errors are
                // dropped, so the view keeps whatever it showed before.
                if (guardInfoResult != null && guardInfoResult.getCode() == 0) {
                    mView.setGuardInfo(guardInfoResult);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, mActivity).doHttpDeal(mInfoApi);
    }

    @Override
    public void buyGuard(RxAppCompatActivity mActivity, int liveId, String guard_type, String account) {
        BuyGuardApi mApi = new BuyGuardApi();
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_id(liveId);
        // The guard_type argument is sent as the price field.
        mApi.setPrice(guard_type);
        mApi.setAccount(account);
        new HttpManager(new HttpOnNextListener<BuyGuardResult>() {
            @Override
            public void onNext(BuyGuardResult buyGuardResult, String s) {
                // A null result and a non-zero code both count as failure, so the view gets
                // exactly one of the two callbacks for each result delivered.
                if (buyGuardResult != null && buyGuardResult.getCode() == 0) {
                    mView.setBuySuccess();
                } else {
                    mView.buyError();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network and API errors land on the same buyError path as a rejected purchase.
                mView.buyError();
            }
        }, mActivity).doHttpDeal(mApi);
    }
}
