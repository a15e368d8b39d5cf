/*
 * Implements the live-more presenter and also serves as its own HTTP callback for LiveMoreResult
 * responses, so loadData and both result handlers sit in one object.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.bean.LiveMoreResult;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveMorePresenter extends LiveMoreContract.Presenter implements HttpOnNextListener<LiveMoreResult> {

    @Override
    public void loadData() {

    }

    @Override
    public void onNext(LiveMoreResult result, String msg) {

    }

    @Override
    public void onError(ApiException e) {

    }
}
