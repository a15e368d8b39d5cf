/*
 * Contract between the account-security screen and its presenter. The presenter fetches bind info
 * and submits bind requests, and each call takes the hosting activity; the view receives the bind
 * info, text messages and the type that was bound.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.BindInforResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface AccountSecurityContract {
    interface View extends BaseView {
        void setBindInfor(BindInforResult result);

        void showMsg(String msg);

        void bindSuccess(String type);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBindInfor(RxAppCompatActivity activity);

        public abstract void bindAccount(RxAppCompatActivity activity, String fb, String account);
    }
}
