/*
 * Sends three independent requests for the main info screen, each through its own HttpManager
 * bound to the given activity. Profile results are checked for a zero code and a user object
 * before reaching the view, and every failure goes to getUserDataError. Notice lists reach the
 * view only on success. The private account update reports success through EventBus instead of the
 * view.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.AnchorNoticeApi;
import com.brasabex.androidv4.api.GetSimpleUserInfoApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.api.UpdateInforApi;
import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.SimpleUserInfoResult;
import com.brasabex.androidv4.bean.event.PrivateAccountNotifyEvent;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class MainInfoPresenter extends MainInfoContract.Presenter {
    @Override
    public void getSimpleUserInfo(RxAppCompatActivity baseActivity) {
        HttpManager manager = new HttpManager(new HttpOnNextListener<SimpleUserInfoResult>() {
            @Override
            public void onNext(SimpleUserInfoResult simpleUserInfoResult, String msg) {
                // All three failure cases, no result, a non-zero code or a missing user object,
                // share one error path.
                if (simpleUserInfoResult == null || simpleUserInfoResult.getCode() !=0 || simpleUserInfoResult.userInfo == null) {
                    // The server message is passed when there is one; with no result at all the
                    // view gets null.
                    mView.getUserDataError(simpleUserInfoResult != null ? simpleUserInfoResult.getMsg() : null);
                } else {
                    mView.setUserData(simpleUserInfoResult.userInfo);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.getUserDataError(null);
            }
        }, baseActivity);
        manager.doHttpDeal(new GetSimpleUserInfoApi());
    }

    @Override
    public void getAnchorNoticeList(RxAppCompatActivity baseActivity, String account) {
        AnchorNoticeApi api = new AnchorNoticeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        // The cast gives the lambda its target type for the HttpManager constructor; failed or
        // empty notice responses are dropped without telling the view.
        HttpManager manager = new HttpManager((SimpleHttpOnNextListener<AnchorNoticeResult>) (noticeResult, msg) -> {
            if (noticeResult == null || noticeResult.getCode() != 0 || noticeResult.getAdvanceNotice_list() == null) {
                return;
            }
            mView.setAnchorNoticeList(noticeResult.getAdvanceNotice_list());
        },baseActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void setPrivateAccount(RxAppCompatActivity baseActivity, int show) {
        UpdateInforApi api = new UpdateInforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setShow(show);
        // As with the notice list, a non-zero code sends nothing, so listeners only hear of
        // successful updates.
        HttpManager manager = new HttpManager(((SimpleHttpOnNextListener<BaseResultEntity>) (baseResultEntity, msg) -> {
            if (baseResultEntity == null || baseResultEntity.getCode() != 0) {
                return;
            }
            // Posting on the default EventBus lets any registered subscriber learn the new show
            // value without holding a reference to this presenter.
            EventBus.getDefault().post(new PrivateAccountNotifyEvent(show));
        }), baseActivity);
        manager.doHttpDeal(api);
    }

}
