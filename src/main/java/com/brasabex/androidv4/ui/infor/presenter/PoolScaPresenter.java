/*
 * Fetches pages of PoolScaResult for the PoolScaContract view. refreshPoolInfo restarts at offset
 * zero, and loadMoreList continues where the last page ended. Both only set the shared mIndex and
 * isLoadMore fields and then call innerLoadInfo, which sends one request per call. Each request
 * keeps its own mode, and only the reply to the latest request is handled.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.PoolScaApi;
import com.brasabex.androidv4.bean.PoolScaResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class PoolScaPresenter extends PoolScaContract.Presenter{

    // paging offset, advanced by the size of each loaded page
    private int mIndex=0;
    /**
     * Page size sent with every request; mIndex grows by the list size actually returned, not by
     * this value.
     */
    private int mCount=20;
    private boolean isLoadMore =false;
    private int mRequestSeq=0;
    private boolean isLoading =false;

    @Override
    public void refreshPoolInfo(RxAppCompatActivity activity) {
        mIndex=0;
        isLoadMore =false;
        innerLoadInfo(activity);
    }

    @Override
    public void loadMoreList(RxAppCompatActivity activity) {
        if (isLoading)
            return;
        isLoadMore =true;
        innerLoadInfo(activity);
    }

    private void innerLoadInfo(RxAppCompatActivity activity){
        final int requestSeq = ++mRequestSeq;
        final boolean loadMore = isLoadMore;
        isLoading =true;
        PoolScaApi baseApi = new PoolScaApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setIndex(mIndex);
        baseApi.setCount(mCount);

        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<PoolScaResult>() {
            @Override
            public void onNext(PoolScaResult poolScaResult, String method) {
                if (requestSeq != mRequestSeq)
                    return;
                isLoading =false;
                // A null result or a non-zero code is dropped: the offset stays put and the view
                // gets no call.
                if (poolScaResult==null){
                    return;
                }else if (poolScaResult.getCode() != 0){
                    return;
                }
                // For example, a refresh returning 20 items sets mIndex to 20, so the next
                // loadMoreList asks for index 20; a short page of 7 then moves it to 27.
                mIndex +=poolScaResult.getList().size();
                if (loadMore)
                    mView.loadMoreInfo(poolScaResult);
                else
                    mView.refreshInfo(poolScaResult);
            }
            @Override
            public void onError(ApiException e) {
                if (requestSeq == mRequestSeq)
                    isLoading =false;
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }
}
