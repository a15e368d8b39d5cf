/*
 * Pages through a searchable goods list, changes the type of a single good, and submits a chosen
 * set of goods, reporting to a StartLiveGoodsCallBack. One shared instance holds both the paging
 * cursor and the current callback, so refresh and load-more requests should come in order from one
 * screen. Only code 0 responses reach the callback. Other codes and transport errors end without a
 * call.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.api.ChoiceLiveGoodsApi;
import com.brasabex.androidv4.api.ConsigneeApi;
import com.brasabex.androidv4.api.UserStartGoodsListApi;
import com.brasabex.androidv4.bean.ChoiceLiveGoodsResult;
import com.brasabex.androidv4.bean.ConsigneeResult;
import com.brasabex.androidv4.bean.UserStartGoodsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class StartLiveGoodsManager {

    private static StartLiveGoodsManager startLiveGoodsManager;
    private StartLiveGoodsCallBack startLiveGoodsCallBack;

    /**
     * Returns the shared instance, built on first use. Afterwards each call replaces the callback,
     * so earlier screens stop receiving results.
     */
    public static StartLiveGoodsManager newInstance(StartLiveGoodsCallBack startLiveGoodsCallBack) {
        if (startLiveGoodsManager == null) {
            synchronized (LivePrivilegeManager.class) {
                if (startLiveGoodsManager == null) {
                    startLiveGoodsManager = new StartLiveGoodsManager(startLiveGoodsCallBack);
                }
            }
        } else {
            startLiveGoodsManager.startLiveGoodsCallBack = startLiveGoodsCallBack;
        }
        return startLiveGoodsManager;
    }

    private StartLiveGoodsManager(StartLiveGoodsCallBack startLiveGoodsCallBack) {
        this.startLiveGoodsCallBack = startLiveGoodsCallBack;
    }


    /**
     * This is the next offset for load-more. Only a successful response advances it, by the size
     * of the page received.
     */
    private int mIndex = 0;
    private int mCount = 10;
    /**
     * The flag is checked in the response handler, not when the request is sent, so the latest
     * refresh or load-more call decides which callback a page goes to.
     */
    private boolean isLoadMore = false;//是否是上拉加载数据


    private void innerLoadUserList(RxAppCompatActivity context, String query) {
        UserStartGoodsListApi userStartGoodsListApi = new UserStartGoodsListApi();
        userStartGoodsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        userStartGoodsListApi.setIndex(mIndex);
        userStartGoodsListApi.setCount(mCount);
        userStartGoodsListApi.setQuery(query);
        HttpManager gashPackageManager = new HttpManager(new HttpOnNextListener<UserStartGoodsListResult>() {
            @Override
            public void onNext(UserStartGoodsListResult result, String e) {
                if (result == null) return;
                if (result.getCode() == 0) {
                    // Example: with mCount 10, a refresh asks for index 0. A full page sets mIndex
                    // to 10, and the next load-more asks from 10. A page of 3 then leaves it at 13
                    // for the call after.
                    mIndex = mIndex+ result.getList().size();
                    if (startLiveGoodsCallBack == null) return;
                    if (isLoadMore) {
                        startLiveGoodsCallBack.setUserLoadMoreData(result.getList());
                    } else {
                        startLiveGoodsCallBack.setUserInforData(result.getList());
                    }

                }

            }

            @Override
            public void onError(ApiException e) {


            }
        }, context);
        gashPackageManager.doHttpDeal(userStartGoodsListApi);
    }

    /**
     * Resets the cursor and mode. Call it when the query changes, since load-more would otherwise
     * continue the old offset with the new query.
     */
    public void refleshUserStartGoodsList(RxAppCompatActivity ac, String query) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadUserList(ac, query);
    }

    public void loadMoreUserStartGoodsList(RxAppCompatActivity ac, String query) {
        isLoadMore = true;
        innerLoadUserList(ac, query);
    }

    /**
     * Sends type and goods_commonid. position stays local and is passed back with type on code 0
     * so the caller can update that row.
     */
    public void Consignee(RxAppCompatActivity context, int type, int goods_commonid ,int position) {
        ConsigneeApi consigneeApi = new ConsigneeApi();
        consigneeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        consigneeApi.setType(type);
        consigneeApi.setGoods_commonid(goods_commonid);
        HttpManager gashPackageManager = new HttpManager(new HttpOnNextListener<ConsigneeResult>() {
            @Override
            public void onNext(ConsigneeResult result, String e) {
                if (result == null) return;
                if (result.getCode() == 0 && startLiveGoodsCallBack != null) {
                    startLiveGoodsCallBack.setConsignee(type,position);
                }
            }

            @Override
            public void onError(ApiException e) {


            }
        }, context);
        gashPackageManager.doHttpDeal(consigneeApi);
    }

    /**
     * Drops the callback held by the long-lived shared instance.
     */
    public void release(){
        startLiveGoodsCallBack = null;
    }

    /**
     * goods_commonids is sent as one string exactly as given, so any joining of several ids is up
     * to the caller. Only code 0 triggers choiceSuccess.
     */
    public void ChoiceLiveGoods(RxAppCompatActivity context, String goods_commonids) {
        ChoiceLiveGoodsApi choiceLiveGoodsApi = new ChoiceLiveGoodsApi();
        choiceLiveGoodsApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        choiceLiveGoodsApi.setGoods_commonids(goods_commonids);

        HttpManager gashPackageManager = new HttpManager(new HttpOnNextListener<ChoiceLiveGoodsResult>() {
            @Override
            public void onNext(ChoiceLiveGoodsResult result, String e) {
                if (result == null) return;
                if (result.getCode() == 0 && startLiveGoodsCallBack != null) {
                    startLiveGoodsCallBack.choiceSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        gashPackageManager.doHttpDeal(choiceLiveGoodsApi);
    }


}
