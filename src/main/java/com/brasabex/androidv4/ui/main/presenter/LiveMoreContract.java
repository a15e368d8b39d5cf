/*
 * Declares the view and presenter pair for the live-more screen, with one loadData entry point.
 */
package com.brasabex.androidv4.ui.main.presenter;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveMoreContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadData();
    }

}
