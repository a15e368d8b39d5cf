/*
 * Defines the contract for a paged anchor list screen. The presenter takes only the activity and
 * keeps its own paging. The view gets either a fresh list or an appended page, each with a hasMore
 * flag, or an error.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.AnchorListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface HomePulishContract {
    interface View extends BaseView {
        void loadDataError();

        void setListData(List<AnchorListResult.AnchorItem> datas, boolean hasMore);

        void setLoadMoreData(List<AnchorListResult.AnchorItem> list, boolean hasMore);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refreshHomeLives(RxAppCompatActivity activity);

        public abstract void loadMoreHomeLives(RxAppCompatActivity activity);
    }
}
