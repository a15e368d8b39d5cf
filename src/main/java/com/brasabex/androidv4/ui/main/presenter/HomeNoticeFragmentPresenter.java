/*
 * Pages through home notices and carries out the follow and follow-type changes requested from the
 * notice screen. refreshNoticeList and loadMoreNoticeList set mIndex and isLoadMore, then call
 * getNotice. getNotice sends mNoticeType, mIndex and a page size of 20, and its listener uses
 * isLoadMore as read when the request is built to pick the view callback and move the offset. getNotice reads mNoticeType when the
 * request is built, so setNoticeType must be called first for the chosen type to be sent.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.FollowTypeApi;
import com.brasabex.androidv4.api.HomeNoticeListApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.FollowTypeResult;
import com.brasabex.androidv4.bean.HomeNoticeListResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class HomeNoticeFragmentPresenter extends HomeNoticeFragmentContrat.Presenter {

    /**
     * Notice type sent with every list request; it stays 0 until setNoticeType changes it.
     */
    private int mNoticeType = 0;
    /**
     * Offset of the next page, changed by refreshNoticeList and by responses with code 0.
     */
    private int mIndex = 0;
    private boolean isLoadMore = false;

    @Override
    public void refreshNoticeList(RxAppCompatActivity activity) {
        mIndex = 0;
        isLoadMore = false;
        getNotice(activity);
    }

    @Override
    public void loadMoreNoticeList(RxAppCompatActivity activity) {
        isLoadMore = true;
        getNotice(activity);
    }

    @Override
    public void getNotice(RxAppCompatActivity activity) {
        final boolean loadMore = isLoadMore;
        HttpManager manager = new HttpManager(new HttpOnNextListener<HomeNoticeListResult>() {
            @Override
            public void onNext(HomeNoticeListResult result, String msg) {
                // A null result or null list counts as a failure whatever the code. A non-null
                // list with a non-zero code is reported as a failure too.
                if (result == null || result.getInformList() == null) {
                    mView.getNoticeFail();
                    return;
                }
                if (result.getCode() == 0) {
                    if (loadMore) {
                        mView.loadMoreNoticeList(result.getInformList());
                        // Load-more adds to the offset, while refresh sets it to the page size.
                        // After a refresh of 20 and a load of 7, mIndex is 27.
                        mIndex += result.getInformList().size();
                    } else {
                        mView.refreshNoticeList(result.getInformList());
                        mIndex = result.getInformList().size();
                    }
                    LogUtils.i("result" + result.getInformList());

                } else {
                    mView.getNoticeFail();
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                mView.getNoticeFail();
            }
        }, activity);

        // mIndex is read here, which is why refreshNoticeList resets it before calling; the page
        // size is fixed at 20.
        manager.doHttpDeal(new HomeNoticeListApi(mNoticeType, mIndex, 20));
    }

    @Override
    public void setFollowState(RxAppCompatActivity activity, int followType, String toAccount, final int position,
			final String name) {
        FollowApi API = new FollowApi();
        API.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        API.setFollow_type(followType);
        API.setTo_account(toAccount);
        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult result, String msg) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    // A follow event is logged only when the new state is non-zero, naming both
                    // sides as account(nickname).
                    if (result.getFollow_state() != 0) {
                        FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")", toAccount + "(" + name + ")", App.getAppContext());
                    }
                    mView.setFollowSuccess(result.getFollow_state(), position);
                }
                // This code is reported to the view as follow state 2.
                if (result.getCode() == 3004) {
                    mView.setFollowSuccess(2, position);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }, activity);
        manager.doHttpDeal(API);
    }

    @Override
    public void setFollowType(RxAppCompatActivity activity, final int operateType, final int msgId) {
        FollowTypeApi api = new FollowTypeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setMsgId(msgId);
        api.setOperateType(operateType);

        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowTypeResult>() {
            @Override
            public void onNext(FollowTypeResult result, String msg) {
                // Only code 0 reaches the view; API errors show their message instead.
                if (result.getCode() == 0) {
                    mView.setFollowType(msgId, operateType);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
                LogUtils.i("==========getMessage========" + e.getMessage());
            }
        }, activity);

        manager.doHttpDeal(api);
    }

    @Override
    public void setNoticeType(int noticeType) {
        mNoticeType = noticeType;
    }

}
