/*
 * Pairs a guard presenter, which fetches guard details and buys a guard for a given live room and
 * account, with a view that receives the details or a buy success or failure signal.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.GuardInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveRoomGuardInfoContact {
    abstract class Presenter extends BasePresenter<LiveRoomGuardInfoContact.View> {

        public abstract void getGuardInfo(RxAppCompatActivity mActivity, int liveId, String account);

        /**
         * guard_type is a String and is forwarded unchanged.
         */
        public abstract void buyGuard(RxAppCompatActivity mActivity, int liveId, String guard_type, String account);
    }

    interface View extends BaseView {

        void setBuySuccess();

        void buyError();

        void setGuardInfo(GuardInfoResult guardInfoResult);
    }
}
