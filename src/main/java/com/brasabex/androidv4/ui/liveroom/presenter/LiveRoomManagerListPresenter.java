/*
 * Loads the manager list of a live room and sends manager and ban changes, each as one HttpManager
 * request carrying the access token from SpUtil. Only getList calls back into the view; the two
 * change requests report nothing on success and only print errors. To show a change, the caller
 * has to fetch the list again.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.api.GetManagerListApi;
import com.brasabex.androidv4.api.SetBannedApi;
import com.brasabex.androidv4.api.SetManagerApi;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.GetManagerListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveRoomManagerListPresenter extends LiveRoomManagerListContract.Presenter {

    @Override
    public void getList(RxAppCompatActivity mActivity, int live_id, int type) {
        GetManagerListApi mApi = new GetManagerListApi();
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_id(live_id);
        // type is passed through as is to pick which list the server returns.
        mApi.setType(type);
        new HttpManager(new HttpOnNextListener<GetManagerListResult>() {
            @Override
            public void onNext(GetManagerListResult getManagerListResult, String s) {

                // The list is handed to the view without checking a result code.
                mView.setListView(getManagerListResult.list);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void setManager(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean is_manager) {
        SetManagerApi mApi = new SetManagerApi();
        mApi.setLive_id(live_id);
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_stream_id(live_stream_id);
        // is_manager goes out as the authorization flag, and the account goes out as
        // manager_account.
        mApi.setAuthorization(is_manager);
        mApi.setManager_account(account);

        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult emptyResult, String s) {
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void cancelBaned(RxAppCompatActivity mActivity, String access_token, String live_stream_id, String uid, int basedId, boolean is_forbid) {
        SetBannedApi mApi = new SetBannedApi();
        mApi.setLive_id(basedId);
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_stream_id(live_stream_id);
        // is_forbid goes out as the forbid flag, so this one method both bans and lifts a ban.
        mApi.setForbid(is_forbid);
        mApi.setUser_account(uid);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult emptyResult, String s) {
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }
}
