/*
 * Pages through the users who liked a post and lets the user follow one of them. The presenter is
 * its own listener for list requests, so getList and onNext share mIndex, mCount and isRefresh.
 * getList records the mode and offset before sending; onNext reads them when the page arrives and
 * advances the offset. Follow requests use a separate inline listener.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.LikeListApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.LikeListResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LikeListPresenter extends LikeListContract.Presenter implements HttpOnNextListener<LikeListResult> {
    /**
     * Offset of the next page, advanced by the size of each page received.
     */
    private int mIndex = 0;
    private int mCount = 20;
    private boolean isRefresh = false;

    @Override
    public void onNext(LikeListResult likeListResult, String mothead) {
        if (likeListResult != null) {
            if (likeListResult.getCode() == 0) {
                // A page shorter than mCount tells the view there is nothing more; for example, 12
                // items with mCount 20 passes true. The offset advances after the view is updated,
                // so 12 items fetched from index 0 make the next request start at 12.
                mView.setList(likeListResult.getList(), likeListResult.getList().size() < mCount, isRefresh);
                mIndex += likeListResult.getList().size();
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        mView.error();
    }

    @Override
    public void getList(RxAppCompatActivity rxAppCompatActivity, int postId, boolean isRefr) {
        this.isRefresh = isRefr;
        // A refresh restarts paging from zero; a load-more keeps the offset left by the last page.
        if (isRefresh) {
            mIndex = 0;
        }

        LikeListApi likeListApi = new LikeListApi();
        likeListApi.setAccessToken(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        likeListApi.setPost_id(postId);
        likeListApi.setIndex(mIndex);
        likeListApi.setCount(mCount);
        HttpManager httpManager = new HttpManager(LikeListPresenter.this, rxAppCompatActivity);

        httpManager.doHttpDeal(likeListApi);
    }

    @Override
    public void setFollowState(RxAppCompatActivity rxAppCompatActivity, int state, String account, int position, String nickName) {
        FollowApi followApi = new FollowApi();
        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        followApi.setFollow_type(state);
        followApi.setTo_account(account);

        HttpManager httpManager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {

            @Override
            public void onNext(FollowStateResult followStateResult, String mothead) {
                if (followStateResult == null) {
                    return;
                }
                // The server message is shown on both success and failure.
                if (followStateResult.getCode() != 0) {
                    mView.showMsg(followStateResult.getMsg());
                } else {
                    mView.showMsg(followStateResult.getMsg());
                    // Only a nonzero follow state is logged. The log pairs the signed-in account
                    // and nickname with the target account and nickName.
                    if (followStateResult.getFollow_state() != 0) {//关注的时候记录
                        FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "")
                                + ")", account + "(" + nickName + ")", App.getAppContext());
                    }
                    mView.setFollowSuccess(followStateResult.getFollow_state(), position);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(followApi);
    }
}
