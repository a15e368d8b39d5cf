/*
 * Loads a paged list of anchors 20 at a time, with this class as the listener for every request.
 * refreshHomeLives resets the offset before loading, while loadMoreHomeLives keeps it. onNext
 * advances mIndex by the page size and uses isLoadMore to choose between replacing and appending.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.AnchorListApi;
import com.brasabex.androidv4.bean.AnchorListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class HomePulishPresenter extends HomePulishContract.Presenter implements HttpOnNextListener<AnchorListResult> {
    private int mIndex = 0;
    private int mCount = 20;

    private boolean isLoadMore = false;

    @Override
    public void refreshHomeLives(RxAppCompatActivity activity) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(activity, android.R.attr.type);
    }

    @Override
    public void loadMoreHomeLives(RxAppCompatActivity activity) {
        isLoadMore = true;
        innerLoadLives(activity, android.R.attr.type);
    }

    private void innerLoadLives(RxAppCompatActivity activity, int type) {
        AnchorListApi api = new AnchorListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Index and count are sent as decimal strings; the third page, for example, sends "40" and
        // "20".
        api.setIndex(mIndex + "");
        api.setCount(mCount + "");
        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(AnchorListResult AnchorListResult, String msg) {
        // A missing list gets the same loadDataError as a failed request, and the offset stays
        // put.
        if (AnchorListResult.getList() == null) {
            LogUtils.e("HomeFragmentPresenter", "liveListResult.getLive_list() is null!!");
            mView.loadDataError();
            return;
        }

        mIndex += AnchorListResult.getList().size();
        // In both branches, hasMore is true only when this page held fewer than 20 items.
        if (isLoadMore) {
            mView.setLoadMoreData(AnchorListResult.getList(),
                    AnchorListResult.getList().size() >= mCount ? false : true);
        } else {
            mView.setListData(AnchorListResult.getList(),
                    AnchorListResult.getList().size() >= mCount ? false : true);
        }
    }

    @Override
    public void onError(ApiException e) {
        mView.loadDataError();
    }
}
