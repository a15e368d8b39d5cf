/*
 * Presenter that sends block toggle, block status and clear-message requests through HttpManager,
 * each one bound to the given activity. Toggle requests use this object as their listener, so
 * their result arrives in onNext; the other two requests use anonymous listeners. The is_black
 * field holds the flag given to pushBlack until its response arrives. Responses with a null body
 * are ignored; toggle errors are printed and shown through the view, and other errors are dropped.
 */
package com.brasabex.androidv4.ui.im.presenter;

import com.brasabex.androidv4.api.ClearLastMsgApi;
import com.brasabex.androidv4.api.IsBlackApi;
import com.brasabex.androidv4.api.PushBlackApi;
import com.brasabex.androidv4.bean.IsBlackResult;
import com.brasabex.androidv4.bean.PushBlackResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class PushBlackPresenter extends PushBlackContract.Presenter implements HttpOnNextListener<PushBlackResult> {
    /**
     * Only the value from the latest pushBlack call is kept; onNext inverts it on success.
     */
    private boolean is_black;

    @Override
    public void pushBlack(RxAppCompatActivity rxAppCompatActivity, String account, String type, boolean is_black) {
        this.is_black = is_black;
        PushBlackApi pushBlackApi = new PushBlackApi();
        pushBlackApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        pushBlackApi.setAccount(account);
        pushBlackApi.setType(type);
        new HttpManager(this, rxAppCompatActivity).doHttpDeal(pushBlackApi);
    }
    @Override
    public void isBlack(RxAppCompatActivity rxAppCompatActivity, String account) {
        IsBlackApi isBlackApi = new IsBlackApi();
        isBlackApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        isBlackApi.setAccount(account);
        new HttpManager(new HttpOnNextListener<IsBlackResult>() {
            @Override
            public void onNext(IsBlackResult isBlackResult, String s) {
                if (isBlackResult==null){
                    return;
                }
                // Any non-zero code reports not blocked and code 0 reports blocked; errors on this
                // request never reach the view.
                if (isBlackResult.getCode() != 0) {
                    mView.isBlack(false);
                }else{
                    mView.isBlack(true);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity).doHttpDeal(isBlackApi);
    }

    @Override
    public void clearMsg(RxAppCompatActivity rxAppCompatActivity, String account) {
        ClearLastMsgApi isBlackApi = new ClearLastMsgApi(account);
        // The response is parsed as IsBlackResult, and both callbacks ignore it.
        new HttpManager(new HttpOnNextListener<IsBlackResult>() {
            @Override
            public void onNext(IsBlackResult isBlackResult, String s) {
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity).doHttpDeal(isBlackApi);
    }

    @Override
    public void onNext(PushBlackResult pushBlackResult, String s) {
        if (pushBlackResult==null){
            return;
        }
        // A failed toggle leaves is_black unchanged and only shows the server message.
        if (pushBlackResult.getCode() != 0) {
            mView.showMsg(pushBlackResult.getMsg());
            return;
        }
        // Success inverts the stored flag, so pushBlack(..., true) reports PushSuccess(false) and
        // pushBlack(..., false) reports PushSuccess(true).
        is_black = !is_black;
        mView.PushSuccess(is_black);
        mView.showMsg(pushBlackResult.getMsg());
    }

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
        mView.showMsg(e.getMessage());
    }
}
