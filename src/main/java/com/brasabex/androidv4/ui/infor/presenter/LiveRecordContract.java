/*
 * Binds a live-recording list view to its presenter: a first page, appended pages, deletion of one
 * record by its live id, and messages for rejected requests.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.LiveRecordResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveRecordContract {

    interface View extends BaseView {
        void setLiveRecordList(LiveRecordResult liveRecordResult);

        void setMoreList(LiveRecordResult liveRecordResult);

        /**
         * Receives the live_id passed to deleteRecord, so the view can drop that entry itself.
         */
        void deleteSuccess(String live_id);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<LiveRecordContract.View> {
        public abstract void refleshLiveList(RxAppCompatActivity rxAppCompatActivity, String account);

        public abstract void loadMore(RxAppCompatActivity rxAppCompatActivity, String account);

        public abstract void deleteRecord(RxAppCompatActivity rxAppCompatActivity, String live_id, int status);
    }

}
