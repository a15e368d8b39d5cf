/*
 * Loads the black list in pages of 50 and removes entries, sending the results to mView.
 * refleshInforList resets the offset and marks a fresh load; loadMore keeps the offset and marks
 * an append. Both go through innerLoadLives with this presenter as listener, so onNext picks
 * setBlackList or loadMore by isLoadMore. Deletion uses a separate per-call listener.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.BlackListApi;
import com.brasabex.androidv4.api.PushBlackApi;
import com.brasabex.androidv4.bean.BlackListResult;
import com.brasabex.androidv4.bean.PushBlackResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class BlackListPresenter extends BlackListContract.Presenter implements HttpOnNextListener<BlackListResult> {

    /**
     * Offset of the next page. It grows by the rows received, e.g. 0, then 50, then 100 after two
     * full pages.
     */
    private int mIndex = 0;
    private int mCount = 50;
    private boolean isLoadMore = false;


    @Override
    public void refleshInforList(RxAppCompatActivity activity, int type) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(activity, type);
    }

    @Override
    public void loadMore(RxAppCompatActivity activity, int type) {
        isLoadMore = true;
        innerLoadLives(activity, type);
    }

    private void innerLoadLives(RxAppCompatActivity activity, int type) {
        BlackListApi api = new BlackListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Index and count are sent as strings, and the type argument goes in the live_id field.
        api.setIndex(mIndex+"");
        api.setCount(mCount + "");
        api.setLive_id(type);

        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void deleteBlack(RxAppCompatActivity activity, String account, String recommend, int type) {
        PushBlackApi api = new PushBlackApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        // recommend is sent as the type field, and type goes in live_id.
        api.setType(recommend);
        api.setLive_id(type);

        HttpOnNextListener onnext = new HttpOnNextListener<PushBlackResult>() {
            @Override
            public void onNext(PushBlackResult response, String mothead) {
                if(response == null ) return;
                if(response.getCode() != 0 ) {
                    mView.showMsg(response.getMsg());
                    return;
                }
                mView.showMsg(response.getMsg());
                // The message is shown first, then the account captured from the call arguments is
                // handed back so the view can drop that row.
                mView.deleteSuccess(account);
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        };

        HttpManager manager = new HttpManager(onnext, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(BlackListResult response, String mothead) {
        if(response == null ) return;
        if(response.getCode() != 0 ) return;
        if(response.getList() == null ) return;
        // The offset advances before the view receives the rows, whether they replace or extend
        // the list.
        mIndex += response.getList().size();
        if(isLoadMore){
            mView.loadMore(response.getList());
        }else {
            mView.setBlackList(response.getList());
        }

    }

    /**
     * A failed page request, on refresh or load-more, is reported to the view through onErro.
     */
    @Override
    public void onError(ApiException e) {
        mView.onErro();
    }
}
