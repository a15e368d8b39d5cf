/*
 * Loads a paged user list and changes follow state for a row. Refresh and load-more share one
 * request builder and this class's onNext, and two fields carry state between a call and its
 * reply: mIndex, the offset of the next page, and isLoadMore, which chooses the view callback.
 * Follow requests use their own listener and do not touch that state.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.InforListApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforListResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class InforListPresenter extends InforListContract.Presenter implements HttpOnNextListener<InforListResult> {

    /**
     * mIndex is sent as the offset of the next page and grows by the size of each delivered page.
     * For example, a refresh returning 20 items sets it to 20, and a following loadMore returning
     * 7 makes it 27.
     */
    private int mIndex = 0;//index,记录列表位置
    private int mCount = 20;

    /**
     * This flag is set before a request and read when its reply arrives. Overlapping refresh and
     * load-more calls therefore share one flag, and a reply is routed by whichever call set it
     * last.
     */
    private boolean isLoadMore = false;

    public InforListPresenter() {
    }

    @Override
    public void onNext(InforListResult inforListResult, String tag) {
        if (inforListResult == null) {
            return;
        }
        if (inforListResult.getCode() != 0) {
            return;
        }
        if (inforListResult.getList() == null) {
            return;
        }
        // The offset advances only for a code-0 reply with a list, before delivery. An empty page
        // leaves it unchanged, so the next loadMore asks for the same offset again.
        mIndex += inforListResult.getList().size();
        if (isLoadMore) {
            mView.setLoadMoreData(inforListResult.getList());
        } else {
            mView.setInforData(inforListResult.getList());
        }
    }

    @Override
    public void onError(ApiException e) {
        // Any failed list request reports onError, whether it came from a refresh or a load-more.
        mView.onError();
    }

    @Override
    public void refleshInforList(RxAppCompatActivity rxAppCompatActivity, String type, String account) {
        // Both fields are reset before the request is built, because innerLoadLives reads mIndex
        // when it fills the index parameter.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(rxAppCompatActivity, type, account);
    }

    private void innerLoadLives(RxAppCompatActivity rxAppCompatActivity, String type, String account) {
        InforListApi inforListApi = new InforListApi();
        inforListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforListApi.setAccount(account);
        inforListApi.setType(type);
        inforListApi.setIndex(mIndex);
        inforListApi.setCount(mCount);
        HttpManager manager = new HttpManager(this, rxAppCompatActivity);
        manager.doHttpDeal(inforListApi);
    }

    @Override
    public void loadMore(RxAppCompatActivity rxAppCompatActivity, String type, String account) {
        isLoadMore = true;
        innerLoadLives(rxAppCompatActivity, type, account);
    }

    @Override
    public void setFollowState(RxAppCompatActivity rxAppCompatActivity, int follow_type, final String to_account, final int adapterPos, final String nickName) {
        final FollowApi followApi = new FollowApi();
        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        followApi.setFollow_type(follow_type);
        followApi.setTo_account(to_account);

        HttpManager followHttpManager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult followStateResult, String tag) {
                // The server message is shown on failure and on success alike. The follow event is
                // logged only when the returned state is non-zero, and the adapter position is
                // echoed so the view can update that row.
                if (followStateResult == null) {
                    return;
                }
                if (followStateResult.getCode() != 0) {
                    mView.showMsg(followStateResult.getMsg());
                    return;
                }
                mView.showMsg(followStateResult.getMsg());
                if (followStateResult.getFollow_state() != 0) {
                    FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")"
                            , to_account + "(" + nickName + ")", App.getAppContext());
                }
                mView.setFollowSuccess(followStateResult.getFollow_state(), adapterPos);
            }

            // A failed follow request is ignored, so the row keeps its old state.
            @Override
            public void onError(ApiException e) {


            }
        }, rxAppCompatActivity);
        followHttpManager.doHttpDeal(followApi);
    }

}
