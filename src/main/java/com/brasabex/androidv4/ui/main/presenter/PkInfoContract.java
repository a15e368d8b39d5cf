/*
 * Declares the view and presenter pair that loads PK info with an access token.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.PkInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface PkInfoContract {

    interface View extends BaseView {

        void loadSuccess(PkInfoResult result);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadPkInfo(RxAppCompatActivity baseActivity, String access_token);

    }

}
