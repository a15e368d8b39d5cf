/*
 * Declares the like-list screen's contract. The presenter pages through the users who liked a post
 * and changes follow state, and the view receives each page and each follow change by list
 * position.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.bean.LikeListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LikeListContract {
    interface View extends BaseView {
        void error();

        /**
         * noMore is true when the page came back shorter than the page size.
         */
        void setList(List<LikeListResult.LikeBean> likeList, boolean noMore, boolean isRefresh);

        void showMsg(String msg);

        void setFollowSuccess(int followState, int position);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getList(RxAppCompatActivity rxAppCompatActivity, int postId, boolean isRefresh);

        public abstract void setFollowState(RxAppCompatActivity rxAppCompatActivity, int state, String account, int position, String name);
    }
}
