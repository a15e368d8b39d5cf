/*
 * Declares the view and presenter pair for a user's home page. It shows that account's live
 * records, trends posts and nearby entries, and lets the viewer like posts and delete records.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.AppointmentBeanResult;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface UserHomePageContract {

    interface View extends BaseView {
        void setLiveRecordList(LiveRecordResult result);
        void setTrendsList(List<TrendsItem> list);
        void setNearbyList(List<AppointmentBeanResult> list);
        /**
         * Receives back the same post id and like flag that were sent, after the server accepts
         * the change.
         */
        void likeSuccess(int post_id, boolean is_like);
        /**
         * Shared failure callback for the three list loads; likes and deletions never call it.
         */
        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getLiveList(RxAppCompatActivity activity, String account);
        public abstract void getNearbyList(RxAppCompatActivity activity, String account);
        public abstract void getTrendsList(RxAppCompatActivity activity, String account);
        public abstract void trendsLike(RxAppCompatActivity activity, int post_id, boolean is_like);
        public abstract void deleteRecord(RxAppCompatActivity activity, String live_id, int status);
    }
}
