/*
 * Declares the contract between the logout screen and its presenter. The presenter sends logout
 * and do-not-disturb requests and reports back through loginOutSuccess and setDisturb on the view.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LoginOutContract {
    interface View extends BaseView {
        void loginOutSuccess();

        void setDisturb(boolean isDisturb);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loginOut(RxAppCompatActivity activity, String lang_code);

        public abstract void setDisturb(RxAppCompatActivity activity, boolean isDisturb);

    }

}
