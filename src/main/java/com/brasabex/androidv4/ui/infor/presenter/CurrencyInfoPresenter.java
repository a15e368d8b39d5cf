/*
 * Pages currency-info records 20 at a time for a given type. getCurrencyInfo resets the offset and
 * marks a replace; loadMoreCurrencyInfor keeps the offset and marks an append. Both send through
 * innerLoadLives with this presenter as listener. onNext advances the offset and passes the whole
 * response to setCurrencyInfo or setLoadMoreData.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.mypackge.CurrencyInfoApi;
import com.brasabex.androidv4.bean.mypackge.CurrencyInfoResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class CurrencyInfoPresenter extends CurrencyInfoContract.Presenter implements HttpOnNextListener<CurrencyInfoResult> {

    private int mIndex = 0;
    private int mCount = 20;
    private boolean isLoadMore = false;


    @Override
    public void getCurrencyInfo(RxAppCompatActivity activity, int type) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(activity, type);
    }

    @Override
    public void loadMoreCurrencyInfor(RxAppCompatActivity activity, int type) {
        isLoadMore = true;
        innerLoadLives(activity, type);
    }

    private void innerLoadLives(RxAppCompatActivity activity, int type) {
        CurrencyInfoApi api = new CurrencyInfoApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Sent as an int; it is 0 after a reset and the running total of received rows after that.
        api.setIndex(mIndex);
        api.setCount(mCount);
        api.setType(type);

        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(CurrencyInfoResult response, String mothead) {
        if (response == null) return;
        if (response.getCode() != 0) {
            mView.onError();
            return;
        }
        if (response.getList() == null) return;
        // For example, a first page of 20 rows makes the next request start at 20, and a further
        // page of 7 rows moves it to 27.
        mIndex += response.getList().size();
        if (isLoadMore) {
            mView.setLoadMoreData(response);
        } else {
            mView.setCurrencyInfo(response);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Network errors reach the view through onError, as a non-zero code does above. A null
        // body or a null list returns without any callback.
        mView.onError();
    }
}
