/*
 * Loads a paged list of an account's live recordings and deletes single records. Refresh and
 * load-more share innerLoadLives and this class's onNext, coordinated by mIndex, the next offset,
 * and isLoadMore, which chooses the view callback. Delete uses its own listener and leaves the
 * paging state alone, so after a deletion the stored offset still counts the removed item.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.DeletRecordApi;
import com.brasabex.androidv4.api.LiveRecordingApi;
import com.brasabex.androidv4.bean.DeletRecordResult;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveRecordPresenter extends LiveRecordContract.Presenter implements HttpOnNextListener<LiveRecordResult> {

    /**
     * mIndex grows by each delivered page's size. For example, pages of 20 and then 5 leave it at
     * 25, which becomes the next index sent.
     */
    private int mIndex = 0;//index,记录列表位置
    private int mCount = 20;

    private boolean isLoadMore = false;

    public LiveRecordPresenter() {
    }

    @Override
    public void onNext(LiveRecordResult liveRecordResult, String tag) {
        if (liveRecordResult == null) {
            return;
        }
        if (liveRecordResult.getCode() != 0) {
            return;
        }
        if (liveRecordResult.getLive_list() == null) {
            return;
        }

        // The offset advances only when the code is 0 and live_list is present. The whole result,
        // not just the list, is passed on, so the view also gets any other fields of the reply.
        mIndex += liveRecordResult.getLive_list().size();
        if (isLoadMore) {
            mView.setMoreList(liveRecordResult);
        } else {
            mView.setLiveRecordList(liveRecordResult);
        }
    }

    /**
     * Failed list requests are ignored, so the view gets no callback.
     */
    @Override
    public void onError(ApiException e) {
    }

    private void innerLoadLives(RxAppCompatActivity rxAppCompatActivity, String account) {
        LiveRecordingApi liveRecordingApi = new LiveRecordingApi();
        liveRecordingApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        liveRecordingApi.setAccount(account);
        // The recording API takes index and count as strings, so both are converted by
        // concatenation. For example, the first page sends "0" and "20".
        liveRecordingApi.setIndex(mIndex + "");
        liveRecordingApi.setCount(mCount + "");
        HttpManager manager = new HttpManager(this, rxAppCompatActivity);
        manager.doHttpDeal(liveRecordingApi);
    }

    @Override
    public void refleshLiveList(RxAppCompatActivity rxAppCompatActivity, String account) {
        // The offset is reset before innerLoadLives reads it, so a refresh always starts from
        // index 0.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(rxAppCompatActivity, account);
    }

    @Override
    public void loadMore(RxAppCompatActivity rxAppCompatActivity, String account) {
        isLoadMore = true;
        innerLoadLives(rxAppCompatActivity, account);
    }

    @Override
    public void deleteRecord(RxAppCompatActivity rxAppCompatActivity, final String live_id, int status) {
        DeletRecordApi deletRecordApi = new DeletRecordApi();
        deletRecordApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        deletRecordApi.setLive_id(live_id);
        deletRecordApi.setStatus(status);

        HttpManager httpManager = new HttpManager(new HttpOnNextListener<DeletRecordResult>() {
            @Override
            public void onNext(DeletRecordResult deletRecordResult, String tag) {
                // A null reply is ignored, and a non-zero code shows the server message. Only code
                // 0 tells the view, by the captured live_id, which record to remove. A failed
                // request below is ignored.
                if (deletRecordResult == null) {
                    return;
                }
                if (deletRecordResult.getCode() != 0) {
                    mView.showMsg(deletRecordResult.getMsg());
                    return;
                }
                mView.deleteSuccess(live_id);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(deletRecordApi);
    }
}
