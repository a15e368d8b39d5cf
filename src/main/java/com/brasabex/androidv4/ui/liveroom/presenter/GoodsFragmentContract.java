/*
 * Pairs a view and a presenter for a goods page, where each presenter fetch takes the hosting
 * activity and its result comes back through the View setter on the same topic.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.GetGoodsBannerResult;
import com.brasabex.androidv4.bean.GoodsHomePageResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface GoodsFragmentContract {
    interface View extends BaseView {
        void setGoodsHomeData(GoodsHomePageResult result);
        void setGoodsLiveData(List<LiveItemBean> liveItems);
        void setGoodsBanner(GetGoodsBannerResult result);
    }

    /**
     * Implemented by GoodsFragmentPresenter, where each getter feeds exactly one of the View
     * setters above.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGoodsHomeData(RxAppCompatActivity activity);
        public abstract void getGoodsLiveData(RxAppCompatActivity activity);
        public abstract void getGoodsBannerList(RxAppCompatActivity activity);
    }
}
