/*
 * Defines how the order detail screen and its presenter talk to each other. The presenter loads
 * the order and the store's user info, deletes the order, confirms receipt, cancels with a cause,
 * opens a cancel-reason picker, and starts payment. The View gets the data, one callback per
 * successful action, and dismissDialog to close progress UI.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface OrderInfoContract {

    interface View extends BaseView {

        void setOrderInfo(OrderInfoResult result);

        void setUserInfo(StoreUserInfoResult result);

        void deleteSuccess();

        void cancelSuccess();

        void confirmSuccess();

        void dismissDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderInfo(RxAppCompatActivity activity, int order_id);

        public abstract void getUserInfo(RxAppCompatActivity activity, int userId);

        public abstract void deleteOrder(RxAppCompatActivity activity, int order_id);

        public abstract void confirmReceive(RxAppCompatActivity activity, int order_id);

        public abstract void cancelOrder(RxAppCompatActivity activity, String order_id,
                                         String cancelCause);

        /**
         * Unlike the list screen's four-argument cancelOrderReason, this form takes no order
         * state, so cancelSuccess here has no parameter.
         */
        public abstract void cancelOrderReason(RxAppCompatActivity activity, int type,
                                                    String order_id);

        public abstract void toPay(RxAppCompatActivity activity, int type, String paySns);
    }

}
