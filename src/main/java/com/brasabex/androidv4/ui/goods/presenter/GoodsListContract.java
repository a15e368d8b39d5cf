/*
 * Defines the goods-list screen's link to its presenter. There are three list sources: new goods,
 * hot goods, and goods of a category `gc_id`. Each has a one-argument form and an `isRefresh`
 * form. Refreshes arrive through setRefreshData, appended pages through setLoadMoreData, and
 * failures through showError. In GoodsListPresenter, the short forms delegate with isRefresh
 * false, so they load more.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.bean.Goods;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface GoodsListContract {

    interface View extends BaseView {
        /**
         * Receives a fresh first page that replaces the current list.
         */
        void setRefreshData(List<Goods> list);

        /**
         * Receives a further page to append after the current items.
         */
        void setLoadMoreData(List<Goods> list);
        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取列表数据
         */
        public abstract void getNewGoodsList(RxAppCompatActivity activity);

        /**
         * 获取列表数据
         * @param activity
         * @param isRefresh 是否刷新加载
         */
        public abstract  void getNewGoodsList(RxAppCompatActivity activity, boolean isRefresh);

        /**
         * 获取列表数据
         */
        public abstract void getHotGoodsList(RxAppCompatActivity activity);

        /**
         * 获取列表数据
         * @param activity
         * @param isRefresh 是否刷新加载
         */
        public abstract  void getHotGoodsList(RxAppCompatActivity activity, boolean isRefresh);

        /**
         * 获取列表数据
         */
        public abstract void getGcGoodsList(RxAppCompatActivity activity, int gc_id);

        /**
         * 获取列表数据
         * @param activity
         * @param isRefresh 是否刷新加载
         */
        public abstract  void getGcGoodsList(RxAppCompatActivity activity, int gc_id, boolean isRefresh);
    }

}
