/*
 * Pages through two server lists, query search and recommended anchors, and hands each page to the
 * view. The fresh-load methods reset the shared offset mIndex to 0, while the load-more methods
 * keep it. Each request reads the stored access token and is sent through an HttpManager whose
 * callback advances mIndex by the number of items received. The view is then told the load type
 * plus which list the data came from.
 */
package com.brasabex.androidv4.ui.main.presenter;

import android.content.Context;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.api.QueryUserApi;
import com.brasabex.androidv4.api.RecommendAnchorApi;
import com.brasabex.androidv4.bean.LiveSeekResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveSeekPresenter extends LiveSeekContract.Presenter {
    private C.LoadType loadType;
    /**
     * Offset of the next page, shared by search and recommend, so call a fresh-load method first
     * when switching lists or the old offset carries over.
     */
    private int mIndex = 0;
    /**
     * Page size sent with every request; the server may return fewer items.
     */
    private int mCount = 10;

    @Override
    public void loadSeekList(final Context context, String query, C.LoadType lt) {
        loadType = lt;
        // A new query restarts at offset 0; load-more skips this and continues from the running
        // offset.
        mIndex = 0;
        innerLoadLives(context, query, lt);
    }

    @Override
    public void loadMoreSeekList(Context context, String query, C.LoadType lt) {
        loadType = lt;
        innerLoadLives(context, query, lt);
    }

    private void innerLoadLives(final Context context, String query, final C.LoadType loadType) {
        final QueryUserApi lla = new QueryUserApi();
        lla.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        lla.setCount(mCount);
        lla.setIndex(mIndex);
        lla.setQuery(query);
        // The context must be an RxAppCompatActivity, or this cast throws ClassCastException
        // before any request is sent.
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        HttpManager manager = new HttpManager(new HttpOnNextListener<LiveSeekResult>() {
            @Override
            public void onNext(LiveSeekResult o, String msg) {
                if (o == null) {
                    mView.showError(loadType);
                    return;
                }
                // Advancing by the received size gives the next request's index: offset 0 with 10
                // items returned makes the next load-more ask from 10.
                mIndex += o.getList().size();
                // 0 marks this data as search results, telling the view apart from
                // recommendations, which pass 1.
                mView.setListData(o.getList(), loadType, 0);
            }

            @Override
            public void onError(ApiException e) {
                mView.showError(loadType);
            }
        }, activity);
        manager.doHttpDeal(lla);
    }

    @Override
    public void loadRecommendList(Context context, C.LoadType lt) {
        loadType = lt;
        mIndex = 0;
        innerLoadRecommend(context, lt);
    }

    @Override
    public void loadMoreRecommendList(Context context, C.LoadType lt) {
        loadType = lt;
        innerLoadRecommend(context, lt);
    }

    private void innerLoadRecommend(Context context, final C.LoadType loadType) {
        RecommendAnchorApi lla = new RecommendAnchorApi();
        lla.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        lla.setIndex(mIndex);
        lla.setCount(mCount);
        RxAppCompatActivity activity = (RxAppCompatActivity) context;
        HttpManager manager = new HttpManager(new HttpOnNextListener<LiveSeekResult>() {
            @Override
            public void onNext(LiveSeekResult o, String msg) {
                if (o == null) {
                    mView.showError(loadType);
                    return;
                }
                // Unlike the search callback, a non-zero result code is treated as a failure and
                // the offset is left unchanged.
                if (o.getCode() == 0) {
                    mIndex += o.getList().size();
                    // Passes 1 so the view knows these items are recommendations.
                    mView.setListData(o.getList(), loadType, 1);
                } else {
                    mView.showError(loadType);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.showError(loadType);
            }
        }, activity);
        manager.doHttpDeal(lla);
    }
}
