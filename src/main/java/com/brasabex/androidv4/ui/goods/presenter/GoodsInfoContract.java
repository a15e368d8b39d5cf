/*
 * Defines how the goods detail screen and its presenter talk to each other. The presenter fetches
 * goods details and store user info and adds goods to the cart, then passes each result to the
 * matching View method.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface GoodsInfoContract {

    interface View extends BaseView {

        void setGoodsInfo(LiveGoodsInfoResult result);

        void setUserInfo(StoreUserInfoResult result);

        void goodsDelete();

        void addSuccess(String good_image);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * In GoodsInfoPresenter, type 0 treats `id` as a goods id and any other value treats it as
         * a common id.
         */
        public abstract void getGoodsInfo(RxAppCompatActivity activity, int id, int type);

        public abstract void addToCar(RxAppCompatActivity activity, int goods_id, int goods_num, String good_image);

        public abstract void getUserInfo(RxAppCompatActivity activity, int userId);
    }

}
