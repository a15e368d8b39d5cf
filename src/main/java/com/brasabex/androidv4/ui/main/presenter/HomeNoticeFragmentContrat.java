/*
 * Defines the contract for the notice screen. The presenter fetches pages of notices of the type
 * set by setNoticeType, changes the follow state toward an account, and changes a message's
 * operate type. The view receives the refreshed or appended lists, failures, and the outcome of
 * each change.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.NoticeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface HomeNoticeFragmentContrat {
    interface View extends BaseView {
        void refreshNoticeList(List<NoticeBean> datas);

        void loadMoreNoticeList(List<NoticeBean> data);

        void getNoticeFail();

        /**
         * followState is the state the server reported, or 2 for one particular response code.
         */
        void setFollowSuccess(int followState, int position);

        void setFollowType(int msgId, int operateType);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshNoticeList(RxAppCompatActivity activity);

        public abstract void loadMoreNoticeList(RxAppCompatActivity activity);

        public abstract void getNotice(RxAppCompatActivity activity);

        public abstract void setFollowState(RxAppCompatActivity activity, int followType, String toAccount, int position,
						String name);

        public abstract void setFollowType(RxAppCompatActivity activity, int operateType, int msgId);

        public abstract void setNoticeType(int noticeType);
    }
}
