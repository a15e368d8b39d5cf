/*
 * Contract for the diamond payment screen. The presenter fetches pocket info and the pay list,
 * creates a pay order from two ids, sends a log message and verifies a Purchase. The view receives
 * those results, errors, text messages and a verification outcome identified by an int type.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.PayForListResult;
import com.brasabex.androidv4.bean.PayOrderResult;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.util.helper.Purchase;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface DiamondPayContract {
    interface View extends BaseView {
        void setPocketInfor(PocketInforResult result);

        void getPayList(PayForListResult list);

        void setError();

        /**
         * Delivers the created order together with a type string kept alongside it.
         */
        void getPayOrder(PayOrderResult result, String type);

        void vertifySuccess(int type);

        void showMessage(String msg);

        /**
         * Receives a message instead of a result object.
         */
        void setDiamondNull(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPocketInfor(RxAppCompatActivity activity);

        public abstract void setLog(RxAppCompatActivity activity, String msg);

        public abstract void getPayList(RxAppCompatActivity activity);

        public abstract void getPayOrder(RxAppCompatActivity activity, String id, String id1);

        public abstract void verifyGooglePay(RxAppCompatActivity activity, Purchase purchase);
    }
}
