/*
 * Implements UserHomePageContract by loading three lists for an account and sending like and
 * delete actions. Each is a fresh request through an HttpManager bound to the caller's activity.
 * The presenter keeps no fields, and every call reads the access token from SpUtil when it runs.
 * The three list loads treat a null result, a non-zero code and a transport error alike by calling
 * showError, while trendsLike gives no callback on failure. deleteRecord chains into getLiveList,
 * so the record list is reloaded after each delete response.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.api.DeletRecordApi;
import com.brasabex.androidv4.api.LiveRecordingApi;
import com.brasabex.androidv4.api.MyNearListApi;
import com.brasabex.androidv4.api.TrendsLikeApi;
import com.brasabex.androidv4.api.TrendsListApi;
import com.brasabex.androidv4.bean.DeletRecordResult;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.bean.MyNearListResult;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class UserHomePagePresenter extends UserHomePageContract.Presenter{

    @Override
    public void getLiveList(RxAppCompatActivity activity, String ac) {
        LiveRecordingApi baseApi = new LiveRecordingApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setAccount(ac);
        // Unlike the other list requests, index and count go as strings here, and only the first
        // 20 records are asked for; no paging state exists to fetch more.
        baseApi.setIndex("0");
        baseApi.setCount("20");

        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<LiveRecordResult>() {
            @Override
            public void onNext(LiveRecordResult liveRecordResult, String method) {
                // Null, a non-zero code and onError all end in showError, so the view handles
                // every failure the same way.
                if (liveRecordResult==null || liveRecordResult.getCode() != 0){
                    mView.showError();
                    return;
                }
                mView.setLiveRecordList(liveRecordResult);
            }
            @Override
            public void onError(ApiException e) {
                mView.showError();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void getNearbyList(RxAppCompatActivity activity, String account) {
        MyNearListApi baseApi = new MyNearListApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setAccount(account);
        baseApi.setIndex(0);
        // Asks for up to 1000 entries from index 0 in one call instead of paging.
        baseApi.setCount(1000);
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<MyNearListResult>() {
            @Override
            public void onNext(MyNearListResult nearListResult, String method) {
                if (nearListResult== null || nearListResult.getCode() != 0) {
                    mView.showError();
                    return;
                }
                mView.setNearbyList(nearListResult.getList());
            }
            @Override
            public void onError(ApiException e) {
                mView.showError();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener, activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void getTrendsList(RxAppCompatActivity activity, String account) {
        TrendsListApi baseApi = new TrendsListApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setAccount(account);
        baseApi.setIndex(0);
        // Same single large request as getNearbyList: index 0, up to 1000 posts.
        baseApi.setCount(1000);
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<TrendsListResult>() {
            @Override
            public void onNext(TrendsListResult trendsListResult, String method) {
                if (trendsListResult==null || trendsListResult.getCode() != 0){
                    mView.showError();
                    return;
                }
                mView.setTrendsList(trendsListResult.getList());
            }
            @Override
            public void onError(ApiException e) {
                mView.showError();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void trendsLike(RxAppCompatActivity activity, int post_id, boolean is_like) {
        TrendsLikeApi baseApi = new TrendsLikeApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setPost_id(post_id);
        // post_id and is_like are also captured by the listener and passed back unchanged to
        // likeSuccess.
        baseApi.setIs_like(is_like);
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<TrendsLikeResult>() {
            @Override
            public void onNext(TrendsLikeResult trendsLikeResult, String method) {
                // A null or rejected result gives the view no callback, and onError below is empty
                // as well.
                if (trendsLikeResult==null){
                    return;
                }else if (trendsLikeResult.getCode() != 0){
                    return;
                }
                mView.likeSuccess(post_id, is_like);
            }
            @Override
            public void onError(ApiException e) {
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener,activity);
        manager.doHttpDeal(baseApi);
    }

    @Override
    public void deleteRecord(RxAppCompatActivity rxAppCompatActivity, String live_id, int status) {
        DeletRecordApi baseApi = new DeletRecordApi();
        baseApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        baseApi.setLive_id(live_id);
        baseApi.setStatus(status);
        HttpOnNextListener httpOnNextListener=new HttpOnNextListener<DeletRecordResult>() {
            // The reload reads the account stored under the ACCOUNT key rather than any account
            // passed earlier to getLiveList. The response's contents are never checked. A
            // transport error reaches onError instead, which shows an error and does not reload.
            @Override
            public void onNext(DeletRecordResult deletRecordResult, String method) {
                // reload the current user's live records whatever the outcome
                getLiveList(rxAppCompatActivity, SpUtil.getStringValue("ACCOUNT",""));
            }

            @Override
            public void onError(ApiException e) {
                mView.showError();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener, rxAppCompatActivity);
        manager.doHttpDeal(baseApi);
    }

}
