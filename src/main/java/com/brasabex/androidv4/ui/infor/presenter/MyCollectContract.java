/*
 * Declares the collection-list contract: refleshCollectList reloads from the start and
 * loadMoreCollectList appends. The view receives a fresh list, an extra page or an error signal.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.TrendsItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface MyCollectContract {
    interface View extends BaseView {
        void setInforData(List<TrendsItem> list);

        void setLoadMoreData(List<TrendsItem> list);

        void onError();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refleshCollectList(RxAppCompatActivity activity);

        public abstract void loadMoreCollectList(RxAppCompatActivity activity);

    }

}
