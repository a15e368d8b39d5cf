/*
 * Declares the package-screen contract: the presenter requests package info with the stored access
 * token, and the view receives the whole result through setPackInfo.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.mypackge.MyPackgeInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface MyPackgeContract {
    interface View extends BaseView {
        void setPackInfo(MyPackgeInfoResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyPackgeInfo(RxAppCompatActivity activity);

    }
}
