/*
 * Each method builds an API request carrying the saved ACCESS_TOKEN and runs it through an
 * HttpManager tied to the activity. It forwards the parsed result to mView only when the result is
 * non-null with code 0, or with code 5001 for goods info. Failures and other codes produce no View
 * callback, so the screen hears nothing in those cases.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import com.brasabex.androidv4.api.AddShopCarApi;
import com.brasabex.androidv4.api.GoodsInfoApi;
import com.brasabex.androidv4.api.StoreUserApi;
import com.brasabex.androidv4.bean.AddCarResult;
import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {
    @Override
    public void getGoodsInfo(RxAppCompatActivity activity, int id, int type) {
        GoodsInfoApi goodsInfoApi = new GoodsInfoApi();
        goodsInfoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // For example, type 0 sends `id` as goods_id, while type 1 sends it as goods_commonId.
        if (type == 0) {
            goodsInfoApi.setGoods_id(id);
        } else {
            goodsInfoApi.setGoods_commonId(id);
        }
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<LiveGoodsInfoResult>() {
            @Override
            public void onNext(LiveGoodsInfoResult liveGoodsInfoResult, String method) {
                if (null != liveGoodsInfoResult) {
                    if (liveGoodsInfoResult.getCode() == 0) {
                        mView.setGoodsInfo(liveGoodsInfoResult);
                    }else if(liveGoodsInfoResult.getCode()==5001){
                        mView.goodsDelete();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        httpManager.doHttpDeal(goodsInfoApi);
    }

    @Override
    public void addToCar(RxAppCompatActivity activity, int goods_id, int goods_num, String good_image) {
        AddShopCarApi addShopCarApi = new AddShopCarApi();
        addShopCarApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        addShopCarApi.setGoods_id(goods_id);
        addShopCarApi.setGoods_num(goods_num);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<AddCarResult>() {
            @Override
            public void onNext(AddCarResult addCarResult, String method) {
                if (null != addCarResult) {
                    if (addCarResult.getCode() == 0) {
                        mView.addSuccess(good_image);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        httpManager.doHttpDeal(addShopCarApi);
    }

    @Override
    public void getUserInfo(RxAppCompatActivity activity, int userId) {
        StoreUserApi storeUserApi = new StoreUserApi();
        storeUserApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // The `userId` argument is sent as the store id.
        storeUserApi.setStore_id(userId);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<StoreUserInfoResult>() {
            @Override
            public void onNext(StoreUserInfoResult storeUserInfoResult, String method) {
                if (null != storeUserInfoResult) {
                    if (storeUserInfoResult.getCode() == 0) {
                        mView.setUserInfo(storeUserInfoResult);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        httpManager.doHttpDeal(storeUserApi);
    }
}
