/*
 * Defines the contract between the home live-list screen and its presenter. The view receives
 * paged live lists, banner ads, tag texts, game categories, and the outcomes of entry checks and
 * ticket purchases. The presenter issues the matching requests. Every presenter method takes the
 * hosting activity, and results come back only through the View callbacks.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.GameLiveInfoResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface HomeFragmentContract {
    interface View extends BaseView {
        void loadDataError();

        void setListData(LiveListResult datas, boolean hasMore);

        void setLoadMoreData(List<LiveItemBean> list, boolean hasMore);

        void setTitleImgList(AdvResult lists);

        void showPwdMsg(String msg);

        /**
         * Called for a non-password live that the server accepted. remainTime comes from the check
         * result, and coastType is the value the caller passed in.
         */
        void checkSuccess(String msg, int position, int remainTime, int coastType);

        /**
         * Called when an entry check returns one particular status code. It hands back liveId,
         * position and coastType, so the view has what a later buyTicket call needs.
         */
        void checkFail(String msg, int liveId, int position, int coastType);

        void buyTicketSuccess(int position);

        void buyTicketFail();

        void showFloatWindow(LiveItemBean bean);

        void setTagTextList(List<String> list);

        void checkLiveEnd(String msg);

        void setGameCategory(List<GameLiveInfoResult.GameBean> data);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshHomeLives(RxAppCompatActivity activity, int type, String typeValue, int tagId);

        public abstract void loadTagTextList(RxAppCompatActivity activity);

        public abstract void loadMoreHomeLives(RxAppCompatActivity activity, int type, String typeValue, int tagId);

        public abstract void loadTitleImgList(RxAppCompatActivity activity, int type);

        public abstract void checkEnterPrivilege(RxAppCompatActivity activity, int liveId, int position,
                                                 int liveType, String pwd, int coastType);

        public abstract void buyTicket(RxAppCompatActivity activity, int liveId, int position, int type);

        public abstract void getGameCategory(RxAppCompatActivity activity);
    }
}
