/*
 * Declares the view and presenter pair for a live search screen that shows either query results or
 * recommended anchors, loaded fresh or appended page by page.
 */
package com.brasabex.androidv4.ui.main.presenter;

import android.content.Context;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.InforListBean;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveSeekContract {
    interface View extends BaseView {
        /**
         * index says which list the data belongs to: LiveSeekPresenter passes 0 for search results
         * and 1 for recommendations.
         */
        void setListData(List<InforListBean> bean, C.LoadType loadType, int index);

        void showError(C.LoadType loadType);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSeekList(Context context, String query, C.LoadType lt);

        public abstract void loadMoreSeekList(Context context, String query, C.LoadType lt);

        public abstract void loadRecommendList(Context context, C.LoadType lt);

        public abstract void loadMoreRecommendList(Context context, C.LoadType lt);
    }

}
