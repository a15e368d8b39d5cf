/*
 * Fetches goods home data, a live list and a banner list over HTTP, and passes each successful
 * result to the view held in mView. Each call builds an API object, stamps it with the stored
 * access token and hands it to a new HttpManager bound to the calling activity. Home data comes
 * back through this class's own onNext, while the live list and the banner use anonymous
 * listeners. The three requests share no state here and can be issued in any order.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.api.GoodsBannerApi;
import com.brasabex.androidv4.api.GoodsHomeApi;
import com.brasabex.androidv4.bean.GetGoodsBannerResult;
import com.brasabex.androidv4.bean.GoodsHomePageResult;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class GoodsFragmentPresenter extends GoodsFragmentContract.Presenter implements HttpOnNextListener<GoodsHomePageResult>{
    @Override
    public void getGoodsHomeData(RxAppCompatActivity activity) {
        GoodsHomeApi api = new GoodsHomeApi();
        // The token falls back to an empty string when none is stored, and the request is sent
        // anyway.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Passing this routes the response to the onNext below.
        HttpManager httpManager = new HttpManager(this, activity);
        httpManager.doHttpDeal(api);
    }
    @Override
    public void getGoodsLiveData(RxAppCompatActivity activity) {
        GetListApi getListApi = new GetListApi();
        getListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Asks for ten entries of list type 20, starting at index 0.
        getListApi.setIndex(0);
        getListApi.setCount(10);
        getListApi.setType(20);
        HttpManager manage = new HttpManager(new HttpOnNextListener<LiveListResult>() {
            @Override
            public void onNext(LiveListResult getListResult, String functionName) {
                // Only a non-null result with code 0 reaches the view; any other result is dropped
                // without a view call, the same rule the other two responses follow.
                if (getListResult != null && getListResult.getCode() == 0) {
                    mView.setGoodsLiveData(getListResult.getLive_list());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manage.doHttpDeal(getListApi);
    }

    @Override
    public void getGoodsBannerList(RxAppCompatActivity activity) {
        GoodsBannerApi api = new GoodsBannerApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GetGoodsBannerResult>() {
            @Override
            public void onNext(GetGoodsBannerResult homeResult, String functionName) {
                if (homeResult != null && homeResult.getCode() == 0) {
                    mView.setGoodsBanner(homeResult);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        httpManager.doHttpDeal(api);
    }

    @Override
    public void onNext(GoodsHomePageResult homeResult, String functionName) {
        if (homeResult != null && homeResult.getCode() == 0) {
            mView.setGoodsHomeData(homeResult);
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
