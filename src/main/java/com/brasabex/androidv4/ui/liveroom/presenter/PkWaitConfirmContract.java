/*
 * Contract for confirming a PK again: the presenter sends the live id and PK suit id, and the view
 * is told when the confirmation succeeded.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface PkWaitConfirmContract {
    abstract class Presenter extends BasePresenter<PkWaitConfirmContract.View> {

        public abstract void pkConfirm(RxAppCompatActivity rxAppCompatActivity, int liveId, int pkSuitId);
    }

    interface View extends BaseView {

        void confirmSuccess();
    }
}
