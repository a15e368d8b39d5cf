/*
 * Binds a paged user list view to its presenter. A refresh delivers a first page through
 * setInforData, loadMore appends through setLoadMoreData, and a follow change reports the new
 * state with the adapter position it was requested for.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.InforListBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface InforListContract {

    interface View extends BaseView {
        void onError();

        void setInforData(List<InforListBean> data);

        void setLoadMoreData(List<InforListBean> data);

        void showMsg(String msg);

        void setFollowSuccess(int follow_state, int position);
    }

    abstract class Presenter extends BasePresenter<InforListContract.View> {
        /**
         * The type and account are passed straight through to the list request. Callers must pass
         * the same values to loadMore so the pages belong to the same list.
         */
        public abstract void refleshInforList(RxAppCompatActivity rxAppCompatActivity, String type, String account);

        public abstract void loadMore(RxAppCompatActivity rxAppCompatActivity, String type, String account);

        public abstract void setFollowState(RxAppCompatActivity rxAppCompatActivity, int follow_type, String to_account, int adapterPos, String toNickName);
    }
}
