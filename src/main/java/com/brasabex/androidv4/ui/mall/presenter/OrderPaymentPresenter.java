/*
 * Submits an order over HTTP and turns the response into a view callback. The request is built
 * from the caller's order fields, and the activity is passed to the HttpManager with the listener.
 * One listener handles both a returned body and a failure. Only a non-null result with code 0
 * counts as success.
 */
package com.brasabex.androidv4.ui.mall.presenter;

import com.brasabex.androidv4.api.SubmitOrderApi;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class OrderPaymentPresenter extends OrderPaymentContract.Presenter {


    @Override
    public void submitOrder(RxAppCompatActivity rxAppCompatActivity,int product_id, String linkman, String mobile, String address, int count,
                            String remark, String pay_type,int coupon_id) {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<CommitOrderResult>() {
            @Override
            public void onNext(CommitOrderResult commitOrderResult, String mothed) {
                // A null body or any non-zero code, for example 1, goes to submitOrderError, the
                // same as a network failure.
                if (commitOrderResult != null && commitOrderResult.getCode() == 0) {
                    mView.submitOrderSuccess(commitOrderResult);
                } else {
                    mView.submitOrderError();
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.submitOrderError();
            }
        }, rxAppCompatActivity);

        // The constructor argument order must match SubmitOrderApi's parameters, since count and
        // coupon_id are both ints and a swap would still compile.
        httpManager.doHttpDeal(new SubmitOrderApi(product_id, linkman, mobile, address, count, remark, pay_type,coupon_id));
    }
}
