/*
 * Pages through the collection list twenty items per request and keeps the offset in mIndex
 * between calls. Refresh resets the offset, and both paths share innerLoadLives, whose listener
 * picks the view method from isLoadMore.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.CollectListApi;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class MyCollectPresenter extends MyCollectContract.Presenter {
    /**
     * Offset of the next page; it only grows, by the size of each list received, and a refresh
     * resets it to 0.
     */
    private int mIndex = 0;
    private int mCount = 20;
    private boolean isLoadMore = false;

    @Override
    public void refleshCollectList(RxAppCompatActivity activity) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(activity);
    }

    @Override
    public void loadMoreCollectList(RxAppCompatActivity activity) {
        isLoadMore = true;
        innerLoadLives(activity);

    }

    private void innerLoadLives(RxAppCompatActivity activity) {
        CollectListApi api = new CollectListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIndex(mIndex);
        api.setCount(mCount);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendsListResult>() {
            @Override
            public void onNext(TrendsListResult result, String fnName) {
                if (result == null) {
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                if (result.getList() == null) {
                    return;
                }

                // Advances by the number of items actually received: 0 becomes 20 after a full
                // page, then 27 after a page of 7. Replies dropped above leave it unchanged, so
                // the next call asks for the same offset again.
                mIndex = mIndex + result.getList().size();
                if (isLoadMore) {
                    mView.setLoadMoreData(result.getList());
                } else {
                    mView.setInforData(result.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.onError();
            }
        }, activity);
        manager.doHttpDeal(api);
    }
}
