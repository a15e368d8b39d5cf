/*
 * Loads pages of 14 lives for a given list type and optional game category, with this class as the
 * listener. Both entry points store the caller's loadType and call innerLoadLives, but only
 * refresh resets mIndex to 0. onNext advances mIndex by the size of each returned page. The stored
 * loadType is echoed back in both the success and the error callback.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveListPresenter extends LiveListContract.Presenter implements HttpOnNextListener<LiveListResult> {
    private int mIndex = 0;
    private int mCount = 14;
    /**
     * Load type of the latest request. A response reports whichever value was set last.
     */
    private C.LoadType loadType;

    @Override
    public void refreshHomeLives(RxAppCompatActivity activity, int liveListType, C.LoadType loadType,
                                 String gameCategory) {
        this.loadType = loadType;
        mIndex = 0;
        innerLoadLives(activity, liveListType, gameCategory);
    }

    private void innerLoadLives(RxAppCompatActivity activity, int liveListType, String gameCategory) {
        GetListApi api = new GetListApi();
        api.setType(liveListType);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIndex(mIndex);
        api.setCount(mCount);
        // A null category is sent as an empty string.
        api.setType_value(gameCategory == null ? "" : gameCategory);
        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void loadMoreHomeLives(RxAppCompatActivity activity, int liveListType, C.LoadType loadType,
                                  String gameCategory) {
        this.loadType = loadType;
        innerLoadLives(activity, liveListType, gameCategory);
    }

    @Override
    public void onNext(LiveListResult liveListResult, String msg) {
        if (liveListResult.getLive_list() == null) {
            mView.showError(loadType);
            return;
        }
        // No hasMore flag is computed here; the view gets the raw page. For example, a page of 14
        // items moves mIndex from 14 to 28.
        mIndex += liveListResult.getLive_list().size();
        mView.setListData(liveListResult.getLive_list(), loadType);
    }

    @Override
    public void onError(ApiException e) {
        mView.showError(loadType);
    }


}
