/*
 * Declares the view and presenter pair that loads notices between a start and end time and reports
 * the list or an error.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.NoticeListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface NoticeContract {
    interface View extends BaseView {
        void setNotice(List<NoticeListResult.NoticeListItem> list);
        void setError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNotice(RxAppCompatActivity mActivity, String start, String end);
    }
}
