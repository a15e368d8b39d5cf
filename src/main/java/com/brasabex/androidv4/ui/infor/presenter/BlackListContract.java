/*
 * Contract for a paged black-list screen. The presenter refreshes, loads further pages and deletes
 * entries by account. The view gets the first page through setBlackList, later pages through
 * loadMore, text messages, and the removed account through deleteSuccess.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.BlackListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface BlackListContract {
    interface View extends BaseView {
        void setBlackList(List<BlackListResult.BlackItem> list);

        void onErro();

        void loadMore(List<BlackListResult.BlackItem> list);

        void showMsg(String msg);

        void deleteSuccess(String account);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void refleshInforList(RxAppCompatActivity activity, int type);

        public abstract void loadMore(RxAppCompatActivity activity, int type);

        public abstract void deleteBlack(RxAppCompatActivity activity, String account, String recommend, int type);
    }
}
