/*
 * Declares the contract for a trend's settings actions: the Presenter starts a report, block,
 * follow or delete request, and the matching View method is called once that request succeeds.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface TrendsSettingContract {
    interface View extends BaseView {
        /**
         * Receives the int that was passed to reportTrend, unchanged.
         */
        void reportSuccess(int releation);//举报成功
        void followSuccess();//关注成功
        void blockSuccess();//屏蔽成功
        void deleteTrend();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reportTrend(RxAppCompatActivity context, int poster_id);
        public abstract void blockTrend(RxAppCompatActivity context,String to_account);
        public abstract void flowUser(RxAppCompatActivity context,String to_account ,int follow_type );
        public abstract void deleteTrend(RxAppCompatActivity context,int poster_id);
    }
}
