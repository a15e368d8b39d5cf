/*
 * Contract for blocking a single account. The presenter sends the toggle, status and clear-message
 * requests through the given activity. The View receives the new block state, the queried state
 * and server messages.
 */
package com.brasabex.androidv4.ui.im.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface PushBlackContract {

    interface View extends BaseView {
         void PushSuccess(boolean is_black);
         void isBlack(boolean is_black);
         void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<PushBlackContract.View> {
       public  abstract void pushBlack(RxAppCompatActivity rxAppCompatActivity, String account, String type,boolean is_black);
       public abstract void isBlack(RxAppCompatActivity rxAppCompatActivity, String account);
        public abstract void clearMsg(RxAppCompatActivity rxAppCompatActivity, String account);

    }
}
