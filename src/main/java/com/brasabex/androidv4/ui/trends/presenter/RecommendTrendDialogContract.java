/*
 * Declares the actions available from a recommended trend's dialog: liking, disliking, sharing,
 * following the poster and reporting an account. Each presenter method sends one request. On
 * success it calls the matching view method with values taken from the original call.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface RecommendTrendDialogContract {
    interface View extends BaseView {
        void likeSuccess(int position,boolean isLike);
        void unlikeSuccess(int position,boolean dislike);
        void shareSuccess(int position);
        /**
         * Receives the follow state that was requested, paired with the account it applied to.
         */
        void followSuccess(int followState, String account);
        void repoterSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void trendsLike(RxAppCompatActivity rxAppCompatActivity, int post_id, boolean is_like,String poster_account);

        public abstract void trendsUnLike(RxAppCompatActivity rxAppCompatActivity, int post_id, boolean dislike,String poster_account);

        public abstract void trendShare(RxAppCompatActivity rxAppCompatActivity,String share_type, int post_id);

        public abstract void follow(RxAppCompatActivity rxAppCompatActivity,String account, int follow_state);

        public abstract void repoterTrends(RxAppCompatActivity rxAppCompatActivity,String account);
    }
}
