/*
 * Declares the contract for viewing another user's profile. The presenter loads the profile and
 * changes the follow state, and the view receives the profile, the new follow state and server
 * messages.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.InforResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface OtherInforContract {
    interface View extends BaseView {
        void setInforData(InforResult infor);

        void showMsg(String typeMsg);

        void setFollowSuccess(int follow_state);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInforData(RxAppCompatActivity activity, String account);

        public abstract void setFollowState(RxAppCompatActivity activity, int follow_type, String account, String anchorInfo);
    }


}
