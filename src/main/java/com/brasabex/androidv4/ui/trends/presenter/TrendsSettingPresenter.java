/*
 * Performs the four settings actions on a trend. Each method builds one request object and hands
 * it to a new HttpManager, together with an anonymous listener and the activity. The matching view
 * method is called only when the response code is 0, and a failed request produces no view
 * callback. The presenter holds no state of its own, so the methods can be called in any order.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.api.DeleteTrendsApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.TrendBlockApi;
import com.brasabex.androidv4.api.TrendReportApi;
import com.brasabex.androidv4.bean.DeleteTrendsResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class TrendsSettingPresenter extends TrendsSettingContract.Presenter {
    @Override
    public void reportTrend(RxAppCompatActivity context, final int poster_id) {
        TrendReportApi api = new TrendReportApi(poster_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity bean, String s) {
                if (bean.getCode() == 0) {
                    mView.reportSuccess(poster_id);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        manager.doHttpDeal(api);
    }

    @Override
    public void blockTrend(RxAppCompatActivity context, String to_account) {
        // The target account goes to the TrendBlockApi constructor; blockSuccess carries no
        // argument, so the caller must remember which account it blocked.
        TrendBlockApi api = new TrendBlockApi(to_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity baseResultEntity, String s) {
                if (baseResultEntity.getCode() == 0) {
                    mView.blockSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        manager.doHttpDeal(api);
    }

    @Override
    public void flowUser(RxAppCompatActivity context, String to_account, int follow_type) {
        FollowApi api = new FollowApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setFollow_type(follow_type);
        api.setTo_account(to_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult followStateResult, String s) {
                if (followStateResult.getCode() == 0) {
                    mView.followSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        manager.doHttpDeal(api);
    }

    @Override
    public void deleteTrend(RxAppCompatActivity context, final int poster_id) {
        DeleteTrendsApi api = new DeleteTrendsApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(poster_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteTrendsResult>() {
            @Override
            public void onNext(DeleteTrendsResult deleteTrendsResult, String s) {
                if (deleteTrendsResult.getCode() == 0) {
                    mView.deleteTrend();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        manager.doHttpDeal(api);
    }
}
