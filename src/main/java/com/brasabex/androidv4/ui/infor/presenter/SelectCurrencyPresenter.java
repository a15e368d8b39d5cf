/*
 * Implements SelectCurrencyContract with two independent requests, each sent through its own
 * HttpManager bound to the given activity. getCurrencyList passes the server's list of strings
 * straight to the view. updateCurrency sends the chosen code and, once the server accepts it,
 * records it under the CURRENCY key before telling the view. The presenter keeps no state between
 * calls.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.mypackge.CurrencyListApi;
import com.brasabex.androidv4.api.mypackge.UpdataCurrencyApi;
import com.brasabex.androidv4.bean.mypackge.CurrencyListResult;
import com.brasabex.androidv4.bean.mypackge.UpdataCurrencyResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class SelectCurrencyPresenter extends SelectCurrencyContract.Presenter {

    @Override
    public void getCurrencyList(RxAppCompatActivity activity) {
        CurrencyListApi baseApi = new CurrencyListApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<CurrencyListResult>() {
            @Override
            public void onNext(CurrencyListResult currencyListResult, String method) {
                // Null results and non-zero codes end here, so in those cases the view is never
                // given a list and is not told of the failure.
                if (currencyListResult == null) {
                    return;
                } else if (currencyListResult.getCode() != 0) {
                    return;
                }
                mView.setCurrencyList(currencyListResult.getList());
            }
            @Override
            public void onError(ApiException e) {}
        };
        HttpManager manager = new HttpManager(httpOnNextListener, activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void updateCurrency(RxAppCompatActivity activity, String currency) {
        UpdataCurrencyApi baseApi = new UpdataCurrencyApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setCurrency(currency);
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<UpdataCurrencyResult>() {
            @Override
            public void onNext(UpdataCurrencyResult updataCurrencyResult, String method) {
                if (updataCurrencyResult==null){
                    return;
                }else if (updataCurrencyResult.getCode() != 0){
                    return;
                }
                // Saving only on a zero code keeps the stored CURRENCY value matched to what the
                // server accepted; the value is the method's currency argument, captured by the
                // listener.
                SpUtil.setStringValue("CURRENCY", currency);
                mView.updateSuccess();
            }
            @Override
            public void onError(ApiException e) {}
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }
}
