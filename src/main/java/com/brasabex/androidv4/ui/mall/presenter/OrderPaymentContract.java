/*
 * Declares the contract between the order payment screen and its presenter. The presenter takes
 * the order fields and submits them. It reports back to the view through exactly one of two
 * callbacks: success with the result, or error.
 */
package com.brasabex.androidv4.ui.mall.presenter;

import com.brasabex.androidv4.bean.CommitOrderResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface OrderPaymentContract {

    interface View extends BaseView {
        void submitOrderSuccess(CommitOrderResult commitOrderResult);
        void submitOrderError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitOrder(RxAppCompatActivity rxAppCompatActivity,int product_id, String linkman, String mobile, String address, int count, String remark, String pay_type,int coupon_id);
    }
}
