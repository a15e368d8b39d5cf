/*
 * Loads a paged, searchable goods list and sends consignee changes for single goods, reporting
 * through a ConsigneeLiveGoodsCallBack. One shared instance holds the paging cursor, so refresh
 * and load-more calls from any screen move the same position. A refresh restarts at index 0 and
 * reports through setProprietaryInforData. A load-more continues from the cursor and reports
 * through setProprietaryLoadMoreData.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.api.ConsigneeApi;
import com.brasabex.androidv4.api.ProprietaryGoodsCommonListApi;
import com.brasabex.androidv4.bean.ConsigneeResult;
import com.brasabex.androidv4.bean.ProprietaryGoodsCommonListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class ConsigneeLiveGoodsManager{

    private static ConsigneeLiveGoodsManager consigneeLiveGoodsManager;
    private ConsigneeLiveGoodsCallBack consigneeLiveGoodsCallBack;

    /**
     * Returns the single shared instance. Later calls keep the existing object but replace its
     * callback, so only the latest caller receives results, including results for requests sent
     * before the swap.
     */
    public static ConsigneeLiveGoodsManager newInstance(ConsigneeLiveGoodsCallBack consigneeLiveGoodsCallBack){
        if (consigneeLiveGoodsManager == null) {
            synchronized (LivePrivilegeManager.class) {
                if (consigneeLiveGoodsManager == null) {
                    consigneeLiveGoodsManager = new ConsigneeLiveGoodsManager(consigneeLiveGoodsCallBack);
                }
            }
        }else {
            consigneeLiveGoodsManager.consigneeLiveGoodsCallBack = consigneeLiveGoodsCallBack;
        }
        return consigneeLiveGoodsManager;
    }


    private ConsigneeLiveGoodsManager(ConsigneeLiveGoodsCallBack consigneeLiveGoodsCallBack){
        this.consigneeLiveGoodsCallBack = consigneeLiveGoodsCallBack;
    }


    /**
     * This is the offset of the next page. Each successful response advances it by the number of
     * items it carries.
     */
    private int mIndex = 0;
    private int mCount = 10;
    /**
     * The flag is captured when the request is sent, so each response is reported the way it
     * was requested.
     */
    private boolean isLoadMore = false;//是否是上拉加载数据



    private void innerLoadProprietaryList(RxAppCompatActivity context, String query) {
        ProprietaryGoodsCommonListApi proprietaryGoodsCommonListApi = new ProprietaryGoodsCommonListApi();
        proprietaryGoodsCommonListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        final boolean loadMore = isLoadMore;
        final int requestIndex = mIndex;
        proprietaryGoodsCommonListApi.setIndex(requestIndex);
        proprietaryGoodsCommonListApi.setCount(mCount);
        proprietaryGoodsCommonListApi.setQuery(query);
        HttpManager gashPackageManager = new HttpManager(new HttpOnNextListener<ProprietaryGoodsCommonListResult>() {
            @Override
            public void onNext(ProprietaryGoodsCommonListResult result, String e) {
                if (result == null) return;
                if (result.getCode() == 0) {
                    // Example: a refresh sends index 0 and count 10. Ten items move mIndex to 10,
                    // and a following load-more asks from 10. A short page of 4 then leaves it at
                    // 14. Non-zero codes leave it unchanged.
                    // A load-more page that no longer starts at the cursor is dropped.
                    if (loadMore && requestIndex != mIndex) return;
                    mIndex = requestIndex + result.getList().size();
                    if (loadMore) {
                        consigneeLiveGoodsCallBack.setProprietaryLoadMoreData(result.getList());
                    } else {
                        consigneeLiveGoodsCallBack.setProprietaryInforData(result.getList());
                    }

                }

            }

            @Override
            public void onError(ApiException e) {

                consigneeLiveGoodsCallBack.onError();

            }
        }, context);
        gashPackageManager.doHttpDeal(proprietaryGoodsCommonListApi);
    }

    /**
     * Call this whenever the query changes, since only it resets the cursor. Load-more would keep
     * the old offset.
     */
    public void refleshProprietaryStartGoodsList(RxAppCompatActivity ac, String query) {
        mIndex = 0;
        isLoadMore = false;
        innerLoadProprietaryList(ac, query);
    }

    public void loadProprietaryStartGoodsList(RxAppCompatActivity ac, String query) {
        isLoadMore = true;
        innerLoadProprietaryList(ac, query);
    }

    public void Consignee(RxAppCompatActivity context, int type, int goods_commonid ,int position) {
        ConsigneeApi consigneeApi = new ConsigneeApi();
        consigneeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        consigneeApi.setType(type);
        consigneeApi.setGoods_commonid(goods_commonid);
        HttpManager gashPackageManager = new HttpManager(new HttpOnNextListener<ConsigneeResult>() {
            @Override
            public void onNext(ConsigneeResult result, String e) {
                if (result == null) return;
                if (result.getCode() == 0) {
                    // position is never sent to the server. It stays in the closure and is handed
                    // back with type so the caller can update that row. Any non-zero code ends in
                    // onError, just as a transport error does.
                    consigneeLiveGoodsCallBack.setConsignee(type,position);
                }else {
                    consigneeLiveGoodsCallBack.onError();
                }
            }

            @Override
            public void onError(ApiException e) {
                consigneeLiveGoodsCallBack.onError();

            }
        }, context);
        gashPackageManager.doHttpDeal(consigneeApi);
    }

    public void release(){
        consigneeLiveGoodsCallBack = null;
    }


}
