/*
 * Pages through trends recommended for a post. refreshRecommendList and loadMoreRecommendList only
 * set the shared mIndex and isLoadMore fields, then call innerLoadList. Its listener keeps the
 * isLoadMore value of its own request to choose between replacing and appending the view's list,
 * and drops replies of requests sent before the latest refresh.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.api.RecommendTrendApi;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class RecommendTrendPresenter extends RecommendTrendContract.Presenter {
    private int mIndex = 0;
    private int mCount = 20;
    private boolean isLoadMore = false;
    private int mGeneration = 0;

    private void innerLoadList(RxAppCompatActivity rxAppCompatActivity,int postId){
        final int generation = mGeneration;
        final boolean loadMore = isLoadMore;
        RecommendTrendApi recommendTrendApi = new RecommendTrendApi();
        recommendTrendApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        recommendTrendApi.setIndex(mIndex);
        recommendTrendApi.setCount(mCount);
        recommendTrendApi.setPost_id(postId);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<TrendsListResult>() {

            @Override
            public void onNext(TrendsListResult trendsListResult, String mothead) {
                if(generation != mGeneration){
                    return;
                }
                if(trendsListResult != null){
                    if(trendsListResult.getCode() == 0){
                        // The offset grows by the page size before the view is told, so 20 items
                        // fetched from index 0 make the next load start at 20. A page with at
                        // least mCount items means more may follow: 20 of 20 passes isNoMore
                        // false, while 7 passes true.
                        mIndex += trendsListResult.getList().size();
                        if(loadMore){
                            mView.loadMoreList(trendsListResult.getList(),trendsListResult.getList().size() >= mCount ? false : true);
                        } else {
                            mView.refreshList(trendsListResult.getList(),trendsListResult.getList().size() >= mCount ? false : true);
                        }

                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        httpManager.doHttpDeal(recommendTrendApi);
    }

    @Override
    public void refreshRecommendList(RxAppCompatActivity rxAppCompatActivity, int postId) {
        // A refresh resets the offset; load-more keeps it. Calling load-more before any refresh
        // therefore starts at index 0.
        mIndex = 0;
        isLoadMore = false;
        mGeneration++;
        innerLoadList(rxAppCompatActivity,postId);
    }

    @Override
    public void loadMoreRecommendList(RxAppCompatActivity rxAppCompatActivity, int postId) {
        isLoadMore = true;
        innerLoadList(rxAppCompatActivity,postId);
    }
}
