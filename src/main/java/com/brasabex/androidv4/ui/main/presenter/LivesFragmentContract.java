/*
 * Declares the view and presenter pair for the live list fragment: a category title list and a
 * paged list of live items.
 */
package com.brasabex.androidv4.ui.main.presenter;

import android.content.Context;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListCateResult;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LivesFragmentContract {

    interface View extends BaseView {
        public void showError(C.LoadType loadType);

        public void setTitleList(LiveListCateResult liveListResultBean, C.LoadType loadType);

        /**
         * isLastPage is true when a page returned fewer items than requested, as computed in
         * LivesFragmentPresenter.
         */
        public void setMoreList(List<LiveItemBean> data, C.LoadType loadType, boolean isLastPage);

        /**
         * LivesFragmentPresenter calls this for a failed list request, and showError for an empty
         * page.
         */
        public void showHotError(C.LoadType loadType);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadTitleList(Context context);

        public abstract void loadMoreList(Context context, C.LoadType loadType);
    }
}
