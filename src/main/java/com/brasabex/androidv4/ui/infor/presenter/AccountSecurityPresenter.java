/*
 * Sends bind-info and account-binding requests and reports the results to mView. Bind requests use
 * the presenter itself as listener, so bindAccount saves its type in bindType for onNext to return
 * on success. Bind info uses its own anonymous listener.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.BindAccountApi;
import com.brasabex.androidv4.api.BindInforApi;
import com.brasabex.androidv4.bean.BindAccountResult;
import com.brasabex.androidv4.bean.BindInforResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class AccountSecurityPresenter extends AccountSecurityContract.Presenter implements HttpOnNextListener<BindAccountResult> {

    /**
     * Type from the latest bindAccount call. If bind requests overlap, each success reports the
     * latest type.
     */
    private String bindType;

    @Override
    public void bindAccount(RxAppCompatActivity activity, String type, String account) {
        bindType = type;
        BindAccountApi api = new BindAccountApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // The account is sent in the Bing_num field and the type as given.
        api.setBing_num(account);
        api.setType(type);

        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void getBindInfor(RxAppCompatActivity activity) {
        BindInforApi api = new BindInforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        HttpOnNextListener onNext = new HttpOnNextListener<BindInforResult>() {
            @Override
            public void onNext(BindInforResult response, String mothead) {
                // A null body or a non-zero code is ignored, and the view gets no callback.
                if(response == null) return;
                if(response.getCode() != 0 ) return;
                mView.setBindInfor(response);
            }

            @Override
            public void onError(ApiException e) {

            }
        };

        HttpManager manager = new HttpManager(onNext, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(BindAccountResult response, String mothead) {
        if(response == null) return;
        // A failure shows only the server message. A success calls bindSuccess first and then
        // shows the message.
        if(response.getCode() != 0 ) {
            mView.showMsg(response.getMsg());
            return;
        }
        mView.bindSuccess(bindType);
        mView.showMsg(response.getMsg());
    }

    /**
     * Network errors are reported to the view as a message.
     */
    @Override
    public void onError(ApiException e) {
        mView.showMsg(e.getMessage());
    }
}
