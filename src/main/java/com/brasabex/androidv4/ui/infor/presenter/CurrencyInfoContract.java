/*
 * Contract for a paged currency-info list. The presenter loads the first page or the next page for
 * a given type; the view receives a replacing page, an appended page, or an error signal.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.mypackge.CurrencyInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface CurrencyInfoContract {
    interface View extends BaseView {
        void setCurrencyInfo(CurrencyInfoResult result);

        void setLoadMoreData(CurrencyInfoResult result);

        void onError();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCurrencyInfo(RxAppCompatActivity activity, int type);

        public abstract void loadMoreCurrencyInfor(RxAppCompatActivity activity, int type);
    }
}
