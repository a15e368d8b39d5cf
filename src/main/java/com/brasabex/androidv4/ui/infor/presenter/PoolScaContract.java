/*
 * Declares a refresh request and a load-more request on the presenter side, with matching
 * refreshInfo and loadMoreInfo callbacks that each receive a whole PoolScaResult.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.PoolScaResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface PoolScaContract {
    interface View extends BaseView {
        void refreshInfo(PoolScaResult result);

        void loadMoreInfo(PoolScaResult result);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshPoolInfo(RxAppCompatActivity activity);

        public abstract void loadMoreList(RxAppCompatActivity activity);
    }

}
