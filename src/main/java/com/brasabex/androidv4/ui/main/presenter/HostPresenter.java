/*
 * Fetches the host list with a HostApi built from 0 and passes it to the view. This class is the
 * request's listener, so results arrive in onNext and failures in onError.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.HostApi;
import com.brasabex.androidv4.bean.HostResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class HostPresenter extends HostContract.Presenter implements HttpOnNextListener<HostResult> {
	@Override
	public void getHost(RxAppCompatActivity activity) {
		HostApi api = new HostApi(0);
		HttpManager manager = new HttpManager(this, activity);
		manager.doHttpDeal(api);
	}

	@Override
	public void onNext(HostResult HostResult, String msg) {
		// A null result, a missing list and an empty list all count as errors, so setHost always
		// receives at least one host.
		if (HostResult == null || HostResult.getActivity_list() == null || HostResult.getActivity_list().size() == 0) {
			mView.setError();
			return;
		}
		mView.setHost(HostResult.getActivity_list());
	}

	@Override
	public void onError(ApiException e) {
		mView.setError();
	}
}
