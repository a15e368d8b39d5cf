/*
 * Defines the contract for loading the host list: a single presenter call, answered by either a
 * host list or a bare error signal.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.HostResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface HostContract {
	interface View extends BaseView {
		void setHost(List<HostResult.Host> hosts);
		void setError();
	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void getHost(RxAppCompatActivity activity);
	}
}
