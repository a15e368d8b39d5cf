/*
 * Keeps the gift catalogue in static fields: the last server result, the gift list, and a map from
 * gift id to a GiftListBean built from each gift. getGiftList fetches the list over HTTP. On
 * success, setGiftListMemory(GiftListResult) stores the result and then rebuilds the list and the
 * map from it. The getters start that fetch when their field is null but return at once, so a
 * first call can return null and only a later call sees the data.
 */
package com.brasabex.androidv4.bean.memory;

import app.io.vellenor.anim.bean.Gift;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.GetGiftListApi;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

import vellenor.lib.game.bean.GiftListBean;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class GiftListMemory {
    public static List<Gift> mList;

    private static GiftListMemory mGiftListMemory;
    private static GiftListResult mResult;
    /**
     * Filled only by setGiftListMemory(List), with one entry per gift_id; a later gift with the
     * same id replaces the earlier one.
     */
    private static HashMap<Integer, GiftListBean> mMap = new HashMap<>();//key gift_id

    /**
     * 获取礼物列表
     */
    public static List<Gift> getGiftListMemory() {
        if (mList == null) {
            getGiftList();
        }
        return mList;
    }

    public static void setGiftListMemory(List<Gift> list) {
        if (mList != null) {
            // Clearing empties the previous list object in place, so a list a caller got earlier
            // from getGiftListMemory becomes empty too.
            mMap.clear();
            mList.clear();
        }

        for (int i = 0; i < list.size(); i++) {
            GiftListBean giftListBean = new GiftListBean();
            Gift gift = list.get(i);
            giftListBean.gift_id = gift.getGift_id();
            giftListBean.pic_url = gift.getPic_url();
            giftListBean.price = gift.getPrice();
            giftListBean.name = gift.getName();
            giftListBean.type = gift.getType();
            giftListBean.pic_url = gift.getPic_url();
            mMap.put(gift.getGift_id(), giftListBean);

        }
        mList = list;

    }

    public static GiftListResult getGiftListResult() {
        if (mResult == null) {
            getGiftList();
        }
        return mResult;
    }


    public static void setGiftListMemory(GiftListResult result) {
        mResult = result;
        setGiftListMemory(result.getList());
    }


    /**
     * 根据giftId获取礼物信息
     */
    public static GiftListBean get(int giftId) {
        if (mList == null) {
            getGiftList();
        }
        return mMap.get(giftId);
    }

    public static HashMap<Integer, GiftListBean> getGiftMapMemory() {

        if (mMap == null) {
            LogUtils.e("no get GiftList || no load setGiftListMemory ");
            mMap = null;
        }
        return mMap;
    }


    public static void getGiftList() {
        HttpOnNextListener<GiftListResult> listener = new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult result, String msg) {
                // A nonzero code or an empty list leaves the cached data as it was, so
                // getGiftListMemory and getGiftListResult fetch again on their next call.
                if (result.getCode() == 0 && result.getList().size() > 0) {
                    GiftListMemory.setGiftListMemory(result);

                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors are only printed and nothing is cached.
                e.printStackTrace();

            }
        };

        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");

        new HttpManager(listener, (RxAppCompatActivity) App.getAppContext().getCurrentActivity())
                .doHttpDeal(new GetGiftListApi(token, "0"));

    }
}
