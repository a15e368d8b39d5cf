/*
 * Declares the view and presenter pair for a paged list of ScaGoldInfoResult pages plus a separate
 * wallet lookup.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.ScaGoldInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface ScaGoldContract {

    interface View extends BaseView {
        /**
         * ScaGoldPresenter sends the first page after a reset here, and each following page to
         * setLoadMoreData.
         */
        void setRefreshInfo(ScaGoldInfoResult scaWalletResult);
        void setLoadMoreData(ScaGoldInfoResult scaWalletResult);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshInfo(RxAppCompatActivity activity);
        public abstract void loadMoreInfo(RxAppCompatActivity activity);
        public abstract void getPocketInfor(RxAppCompatActivity activity);
    }
}
