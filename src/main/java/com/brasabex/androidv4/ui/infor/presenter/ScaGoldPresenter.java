/*
 * Drives the ScaGoldContract view with paged ScaGoldInfoResult lists and separately caches the
 * user's wallet value. refreshInfo and loadMoreInfo set the shared mIndex and isLoadMore fields
 * and call innerLoadInfo, which sends the offset, page size and stored access token through
 * HttpManager. The response listener applies the offset and mode captured when the request was
 * sent and drops a reply whose offset is no longer current. getPocketInfor shares no state with the paging.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.PocketInforApi;
import com.brasabex.androidv4.api.ScaGoldInfoApi;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.bean.ScaGoldInfoResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class ScaGoldPresenter extends ScaGoldContract.Presenter {

    // paging offset, advanced by the size of each loaded page
    private int mIndex=0;
    private int mCount=20;
    private boolean isLoadMore =false;
    // true from refreshInfo until a first page has been applied
    private boolean mRefreshPending =false;
    @Override
    public void refreshInfo(RxAppCompatActivity activity) {
        // Resetting the offset before the request makes the server start from the first page,
        // which then goes to setRefreshInfo.
        mIndex=0;
        isLoadMore =false;
        mRefreshPending =true;
        innerLoadInfo(activity);
    }

    @Override
    public void loadMoreInfo(RxAppCompatActivity activity) {
        isLoadMore =!mRefreshPending;
        innerLoadInfo(activity);
    }

    private void innerLoadInfo(RxAppCompatActivity activity){
        ScaGoldInfoApi baseApi = new ScaGoldInfoApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setIndex(mIndex);
        baseApi.setCount(mCount);
        final int requestIndex = mIndex;
        final boolean requestLoadMore = isLoadMore;

        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<ScaGoldInfoResult>() {
            @Override
            public void onNext(ScaGoldInfoResult scaGoldInfoResult, String method) {
                // A null result or a non-zero code ends here: the offset does not move and only a
                // refresh hands it to the view, which ends its loading state.
                if (scaGoldInfoResult==null || scaGoldInfoResult.getCode() != 0){
                    if (!requestLoadMore)
                        mView.setRefreshInfo(scaGoldInfoResult);
                    return;
                }
                if (requestIndex != mIndex || (requestLoadMore && mRefreshPending)){
                    return;
                }
                if (!requestLoadMore)
                    mRefreshPending =false;
                // Advancing by the returned list size keeps the next loadMoreInfo aligned with
                // what was actually received; for example, offset 40 plus a page of 12 gives 52.
                mIndex +=scaGoldInfoResult.getList().size();
                if (requestLoadMore)
                    mView.setLoadMoreData(scaGoldInfoResult);
                else
                    mView.setRefreshInfo(scaGoldInfoResult);
            }
            @Override
            public void onError(ApiException e) {}
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void getPocketInfor(RxAppCompatActivity activity) {
        PocketInforApi baseApi = new PocketInforApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));

        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<PocketInforResult>() {
            @Override
            public void onNext(PocketInforResult pocketInforResult, String method) {
                if (pocketInforResult ==null){
                    return;
                }else if (pocketInforResult.getCode() != 0){
                    return;
                }
                // The only effect of a successful lookup is storing the wallet amount under
                // MY_SCA; the view is not notified.
                SpUtil.setIntValue("MY_SCA", pocketInforResult.getUser_sca_wallet());
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }
}
