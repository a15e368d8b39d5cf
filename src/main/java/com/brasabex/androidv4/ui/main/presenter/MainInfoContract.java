/*
 * Declares the view and presenter pair for the main info screen: the user's own profile, an
 * anchor's notice list, and a private account switch.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.SimpleUserInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface MainInfoContract {
    interface View extends BaseView {
        /**
         * Default empty bodies let each view implement only the callbacks it needs.
         */
        default void setUserData(SimpleUserInfoResult.SimpleUserInfo userInfo){}
        default void getUserDataError(String msg){}
        default void setAnchorNoticeList(List<AnchorNoticeResult.AnchorNoticeBean> list){}
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSimpleUserInfo(RxAppCompatActivity baseActivity);

        public abstract void getAnchorNoticeList(RxAppCompatActivity baseActivity, String account);

        /**
         * show is sent unchanged in the update request and, on success, carried by
         * PrivateAccountNotifyEvent.
         */
        public abstract void setPrivateAccount(RxAppCompatActivity baseActivity, int show);
    }
}
