/*
 * Fetches one currency order record by log id and type and passes it to the view. Each call builds
 * a new request and a new anonymous listener, so calls share no state in this class.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.mypackge.CurrencyOrderInfoApi;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class CurrencyOrderInfoPrsenter  extends CurrencyOrderInfroContract.Presenter {
    @Override
    public void getCurrencyOrderInfo(RxAppCompatActivity activity, int id, int type) {
        CurrencyOrderInfoApi api = new CurrencyOrderInfoApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        // The id argument is sent in the log_id field.
        api.setLog_id(id);
        api.setType(type);

        HttpOnNextListener onNextListener = new HttpOnNextListener<CurrencyOrderResult>() {
            @Override
            public void onNext(CurrencyOrderResult responseBean, String mothead) {
                if (responseBean == null) return;
                // Only code 0 reaches the view; a null body, any other code, or a network error
                // ends without a view callback.
                if(responseBean.getCode() ==0)
                    mView.setCurrencyOrderInfo(responseBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        };
        HttpManager manager = new HttpManager(onNextListener, activity);
        manager.doHttpDeal(api);
    }
}
