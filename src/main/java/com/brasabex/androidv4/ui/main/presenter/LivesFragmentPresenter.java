/*
 * Loads the live list in pages of 60 and reports each page to the view, tracking the next offset
 * in mIndex. loadMoreList resets the offset unless the load type is LOAD_MORE, then builds a
 * GetListApi request whose callback advances the offset and flags the last page. Title categories
 * go through the inner LoadTitlePresenter, which reads the outer view and load type. The outer
 * class also implements the list callback itself with the same empty-page and paging logic as the
 * anonymous listener.
 */
package com.brasabex.androidv4.ui.main.presenter;

import android.content.Context;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.bean.LiveListCateResult;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class LivesFragmentPresenter extends LivesFragmentContract.Presenter implements HttpOnNextListener<LiveListResult> {
    private C.LoadType loadType;
    /**
     * Offset of the next page; only LOAD_MORE keeps it between calls.
     */
    private int mIndex = 0;
    /**
     * Page size; a page shorter than this marks the end of the list.
     */
    private int mCount = 60;

    @Override
    public void loadMoreList(Context context, C.LoadType loadType) {
        this.loadType = loadType;
        LogUtils.d("mIndex  " + loadType.toString());
        // Any load type other than LOAD_MORE, such as a refresh, starts again from the first item.
        if (loadType != C.LoadType.LOAD_MORE) {
            mIndex = 0;
        }
        LoadMoreData(context);
    }

    private void LoadMoreData(Context context) {
        GetListApi getListApi = new GetListApi();
        getListApi.setType(0);
        getListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        getListApi.setIndex(mIndex);
        getListApi.setCount(mCount);
        getListApi.setType_value("");

        HttpManager recommondManageer = new HttpManager(new HttpOnNextListener<LiveListResult>() {
            @Override
            public void onNext(LiveListResult recommondlLiveListResultBean, String msg) {
                // A null or empty live list is reported through showError and leaves the offset
                // where it was.
                if (recommondlLiveListResultBean.getLive_list() == null || recommondlLiveListResultBean.getLive_list().size() == 0) {
                    mView.showError(loadType);
                } else {
                    mIndex += recommondlLiveListResultBean.getLive_list().size();
                    // Example: offset 60 and 42 items returned makes mIndex 102 and, as 42 is
                    // below 60, isLastPage true.
                    mView.setMoreList(recommondlLiveListResultBean.getLive_list(), loadType, recommondlLiveListResultBean.getLive_list().size() < mCount);
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                // Request failures go to showHotError, so the view can tell them apart from an
                // empty page.
                mView.showHotError(loadType);
            }
        }, (RxAppCompatActivity) context);
        recommondManageer.doHttpDeal(getListApi);

    }

    @Override
    public void loadTitleList(Context context) {
        // A new inner presenter is made on each call; being an inner class, it reports through
        // this presenter's mView.
        new LoadTitlePresenter().LoadTitleData(context);
    }

    /**
     * Same handling as the anonymous listener in LoadMoreData: empty pages become errors,
     * otherwise the offset advances and the last-page flag is computed.
     */
    @Override
    public void onNext(LiveListResult liveListResultBean, String msg) {
        if (liveListResultBean.getLive_list() == null || liveListResultBean.getLive_list().size() == 0) {
            mView.showError(loadType);
        } else {
            mIndex += liveListResultBean.getLive_list().size();
            mView.setMoreList(liveListResultBean.getLive_list(), loadType, liveListResultBean.getLive_list().size() < mCount);
        }
    }

    @Override
    public void onError(ApiException e) {
        mView.showError(loadType);
    }


    /**
     * Non-static so its callbacks can reach the outer mView and loadType.
     */
    public class LoadTitlePresenter implements HttpOnNextListener<LiveListCateResult> {


        public void LoadTitleData(Context context) {

        }

        @Override
        public void onNext(LiveListCateResult liveListResultBean, String msg) {
            LogUtils.d(liveListResultBean.toString());
            // Passes the load type last stored by loadMoreList, since title loads take no load
            // type of their own.
            mView.setTitleList(liveListResultBean, loadType);
        }

        @Override
        public void onError(ApiException e) {
            LogUtils.d("GetRecommendLive 错误  " + e);
            mView.showError(loadType);
        }

    }
}
