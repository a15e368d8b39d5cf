/*
 * Declares the order-list screen's view callbacks and the presenter operations it invokes. Besides
 * paged loading, the presenter confirms receipt, cancels, fetches cancel reasons and pays. A state
 * value passed into cancelOrderReason travels through cancelOrder and comes back in cancelSuccess.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.bean.OrderItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface OrderListContract {
    interface View extends BaseView {
        void setOrderList(List<OrderItem> list);

        void setLoadMoreList(List<OrderItem> list);

        void confirmSuccess();

        /**
         * Receives the same int the caller gave as state to cancelOrderReason, so the view can
         * tell which list or tab the cancelled order came from.
         */
        void cancelSuccess(int type);

        void onError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getOrderList(RxAppCompatActivity activity, int type);

        /**
         * 加载更多
         */
        public abstract void loadMoreList(RxAppCompatActivity activity, int type);

        //确认收货
        public abstract void confirmReceive(RxAppCompatActivity activity, int orderId);

        //取消订单
        public abstract void cancelOrder(RxAppCompatActivity activity, String order_id,
                                         String reason, int type);

        /**
         * type picks the reason list. state is carried unchanged into cancelOrder's type argument
         * and back out through cancelSuccess.
         */
        public abstract void cancelOrderReason(RxAppCompatActivity rxAppCompatActivity, int type,
                                               String order_id, int state);

        public abstract void toPay(RxAppCompatActivity rxAppCompatActivity, int order_id,
                                   String payType);

    }
}
