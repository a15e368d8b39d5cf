/*
 * Fetches one page of goods for a live room through a shared instance and hands the result to a
 * RoomGoodsCallback that can be swapped or released. It sends no access token and passes the
 * result on without checking its code.
 */
package com.brasabex.androidv4.util.callback;

import com.brasabex.androidv4.api.RoomGoodsListApi;
import com.brasabex.androidv4.bean.RoomGoodsListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class RoomGoodsManager {

    private static RoomGoodsManager roomsGoodsManager;

    private RoomGoodsCallback callback;

    private RoomGoodsManager(RoomGoodsCallback callback){
        this.callback = callback;
    }

    /**
     * Later calls reuse the object and replace the callback, so the newest caller gets the
     * results.
     */
    public static RoomGoodsManager newInstance(RoomGoodsCallback callback) {
        if (roomsGoodsManager == null) {
            synchronized (RoomGoodsManager.class) {
                if (roomsGoodsManager == null) {
                    roomsGoodsManager = new RoomGoodsManager(callback);
                }
            }
        }else {
            roomsGoodsManager.callback = callback;
        }
        return roomsGoodsManager;
    }


    public void getRoomGoodsList(RxAppCompatActivity context,int live_id,int page) {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<RoomGoodsListResult>() {
            @Override
            public void onNext(RoomGoodsListResult result, String e) {
                // The null check lets responses that arrive after release be dropped quietly.
                if (callback!=null){
                    callback.setRoomGoodsList(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null){
                    // A transport error arrives as null, so setRoomGoodsList must handle null.
                    callback.setRoomGoodsList(null);
                }
            }
        }, context);
        httpManager.doHttpDeal(new RoomGoodsListApi(live_id,page));
    }


    public void release(){
        callback = null;
    }



}
