/*
 * Contract for a single currency order: the presenter requests it by id and type with the hosting
 * activity, and the view receives the resulting CurrencyOrderResult.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.mypackge.CurrencyOrderResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface CurrencyOrderInfroContract {
    interface View extends BaseView {
        void setCurrencyOrderInfo(CurrencyOrderResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCurrencyOrderInfo(RxAppCompatActivity activity, int id, int type);
    }
}
