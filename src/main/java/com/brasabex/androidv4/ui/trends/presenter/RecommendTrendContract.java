/*
 * Declares the recommended-trends list contract. The presenter fetches pages of trends related to
 * a post, and the view either replaces its list or appends to it. isNoMore tells the view whether
 * to stop offering further loads.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.bean.TrendsItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface RecommendTrendContract {
    interface View extends BaseView {
        void refreshList(List<TrendsItem> list,boolean isNoMore);
        void loadMoreList(List<TrendsItem> list,boolean isNoMore);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void refreshRecommendList(RxAppCompatActivity rxAppCompatActivity,int postId);

        public abstract void loadMoreRecommendList(RxAppCompatActivity rxAppCompatActivity,int postId);
    }
}
