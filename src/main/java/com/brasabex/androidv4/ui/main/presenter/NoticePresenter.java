/*
 * Fetches notices for a time range and passes the list to the view. A missing result, a missing
 * list or a request failure all end in setError, so the view always gets exactly one of its two
 * callbacks per request.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.NoticeApi;
import com.brasabex.androidv4.bean.NoticeListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class NoticePresenter extends NoticeContract.Presenter {
    @Override
    public void getNotice(RxAppCompatActivity mActivity, String start, String end) {
        NoticeApi api = new NoticeApi();
        api.setStart_time(start);
        api.setEnd_time(end);
        HttpManager manager = new HttpManager(new HttpOnNextListener<NoticeListResult>() {
            @Override
            public void onNext(NoticeListResult noticeListResult, String msg) {
                // An empty but non-null list is still passed to setNotice; only null counts as an
                // error.
                if (noticeListResult==null || noticeListResult.getAdvanceNotice_list()==null) {
                    mView.setError();
                    return;
                }
                mView.setNotice(noticeListResult.getAdvanceNotice_list());
            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, mActivity);
        manager.doHttpDeal(api);
    }
}
