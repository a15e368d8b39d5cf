/*
 * Defines the contract for a live list screen that pages through lives by list type and game
 * category. The caller's C.LoadType is handed back with every result or error, so the view can
 * tell which kind of load it answers.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveListContract {
    interface View extends BaseView {
        void showError(C.LoadType loadType);

        void setListData(List<LiveItemBean> datas, C.LoadType loadType);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshHomeLives(RxAppCompatActivity activity, int liveListType, C.LoadType loadType, String gameCategory);

        public abstract void loadMoreHomeLives(RxAppCompatActivity activity, int liveListType, C.LoadType loadType, String gameCategory);
    }
}
