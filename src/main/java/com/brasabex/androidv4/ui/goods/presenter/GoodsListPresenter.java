/*
 * One presenter serves all three list sources and is itself the response listener. Because of
 * that, `mIndex` and `isLoadMore` are shared by every request. Each call sets `isLoadMore`, and
 * onNext reads it to choose the View callback, so a response is delivered according to the most
 * recent request. Overlapping requests can therefore be mislabelled. Paging advances the offset by
 * the number of items returned.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.api.GetNewGoodsListApi;
import com.brasabex.androidv4.api.GoodsListApi;
import com.brasabex.androidv4.api.GoodsSearchApi;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class GoodsListPresenter extends GoodsListContract.Presenter implements HttpOnNextListener<GoodsListResult> {

    /**
     * Page size sent as `count` with the hot and category requests.
     */
    private final static int mCount = 20;
    /**
     * Paging offset, reset to 0 on refresh and advanced in onNext. For example, a refresh
     * returning 20 items sets it to 20, so the next load-more asks from index 20.
     */
    private int mIndex = 0;
    private boolean isLoadMore = false;

    @Override
    public void getNewGoodsList(RxAppCompatActivity activity) {
        getNewGoodsList(activity, false);
    }

    @Override
    public void getNewGoodsList(RxAppCompatActivity activity, boolean isRefresh) {
        if (isRefresh) {
            mIndex = 0;
        }
        // The short overload passes false here, so calling it appends rather than replaces.
        isLoadMore = !isRefresh;
        GetNewGoodsListApi goodsListApi = new GetNewGoodsListApi();
        goodsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // The method tag reaches onNext, which does not branch on it.
        goodsListApi.setMothed("getNewGoodsList");
        HttpManager httpManager = new HttpManager(this, activity);
        httpManager.doHttpDeal(goodsListApi);
    }

    @Override
    public void getHotGoodsList(RxAppCompatActivity activity) {
        getHotGoodsList(activity, false);
    }

    @Override
    public void getHotGoodsList(RxAppCompatActivity activity, boolean isRefresh) {
        if (isRefresh) {
            mIndex = 0;
        }
        isLoadMore = !isRefresh;
        GoodsSearchApi goodsListApi = new GoodsSearchApi();
        goodsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        goodsListApi.setIndex(mIndex);
        goodsListApi.setCount(mCount);
        goodsListApi.setMothed("getHotGoodsList");
        HttpManager httpManager = new HttpManager(this, activity);
        httpManager.doHttpDeal(goodsListApi);
    }

    @Override
    public void getGcGoodsList(RxAppCompatActivity activity, int gc_id) {
        getGcGoodsList(activity, gc_id, false);
    }

    @Override
    public void getGcGoodsList(RxAppCompatActivity activity, int gc_id, boolean isRefresh) {
        if (isRefresh) {
            mIndex = 0;
        }
        isLoadMore = !isRefresh;
        GoodsListApi goodsListApi = new GoodsListApi();
        goodsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        goodsListApi.setGc_id(gc_id);
        goodsListApi.setIndex(mIndex);
        goodsListApi.setCount(mCount);
        goodsListApi.setMothed("getGcGoodsList");
        HttpManager httpManager = new HttpManager(this, activity);
        httpManager.doHttpDeal(goodsListApi);
    }

    @Override
    public void onNext(GoodsListResult goodsListResult, String method) {
        // A null result or a non-zero code gives the view no callback at all, and `mIndex` stays
        // where it was.
        if (null != goodsListResult && goodsListResult.getCode() == 0) {
            // The offset grows by the number of items actually returned, so a short last page
            // moves it by less than mCount.
            mIndex += goodsListResult.getList().size();
            if (isLoadMore) {
                mView.setLoadMoreData(goodsListResult.getList());
            } else {
                mView.setRefreshData(goodsListResult.getList());
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        // Every transport error maps to the same showError, whichever list was requested.
        mView.showError();
    }
}
