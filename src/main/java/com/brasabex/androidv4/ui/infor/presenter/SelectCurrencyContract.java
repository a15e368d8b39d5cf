/*
 * Declares the view and presenter pair for listing currency codes and saving the user's chosen
 * one.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface SelectCurrencyContract {

    interface View extends BaseView {
        void setCurrencyList(List<String> list);
        /**
         * Called only after the server accepts a new currency and it has been stored locally.
         */
        void updateSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCurrencyList(RxAppCompatActivity activity);
        public abstract void updateCurrency(RxAppCompatActivity activity, String currency);
    }
}
