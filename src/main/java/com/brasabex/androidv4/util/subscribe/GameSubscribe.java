/*
 * Supplies the game library, through the GameObservable callbacks, with app-side services:
 * preference reads and writes via SpUtil, lookups by key, image loading, the cached gift list and
 * the current activity. Key lookups are switch tables that fall back to an empty string, null or 0
 * for unknown keys. sendGift builds a SendGiftApi request from the stored access token and the
 * current room's live id. It runs the request through HttpManager, bound to the current activity.
 * On a zero result code it reports success to the caller, stores the new diamond balance and posts
 * it on the EventBus.
 */
package com.brasabex.androidv4.util.subscribe;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.SendGiftApi;
import com.brasabex.androidv4.bean.memory.GiftListMemory;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.game.bean.GiftListBean;
import com.brasabex.androidv4.bean.SendGiftResult;
import vellenor.lib.game.event.GameSetMoneyTextViewEvent;
import vellenor.lib.game.observer.GameObservable;
import vellenor.lib.game.utils.GameAction;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class GameSubscribe implements GameObservable {
    @Override
    public void showOtherInfoDialog(String accessToken) {
    }

    @Override
    public Object getObject(String key, Object defaultvalue) {
        return SpUtil.getObject(key, defaultvalue);
    }

    @Override
    public String getStringText(String key) {
        // The activity is fetched before the switch, yet only the two resource-backed keys use it;
        // the other keys return fixed text, and MY_DIAMONDS maps to a different preference key
        // name.
        Activity activity = App.getAppContext().getCurrentActivity();
        switch (key) {
            case "MY_DIAMONDS":
                return "MY_SCA";
            case "CRAZY_CAR_END":
                return activity.getResources().getString(R.string.crazy_car_end);
            case "ACCESS_TOKEN":
                return  "ACCESS_TOKEN";
            case "IS_GAME_BG_SOUND":
                return  "IS_GAME_BG_SOUND";
            case "game_gold":
                return activity.getResources().getString(R.string.sca);
            case "BASE_URL":
                return  C.BASE_URL;

        }

        return "";
    }

    @Override
    public void showLog(String tag, String msg) {
        LogUtils.e(tag,msg);

    }

    @Override
    public Object getObjectText(String key, Object value) {

        // Only a Double value paired with the key API_VERSION yields a result; every other pair
        // returns null.
        if (value instanceof Double){
            switch (key){
                case "API_VERSION":
                    return 5.1;
            }
        }



        return null;
    }

    @Override
    public void setObject(String key, Object value) {
        SpUtil.setObject(key, value);

    }

    @Override
    public int getInteger(String key) {
        switch (key){
            case "IN_ROOM_LIVE_ID":
                return C.IN_ROOM_LIVE_ID;
        }

        // Any key other than IN_ROOM_LIVE_ID gives 0.
        return 0;
    }

    @Override
    public void loaderShortImage(ImageView imageView, String path) {
    }

    @Override
    public void loaderImage(ImageView image, String path) {
            ImageLoaderUtil.getInstance().setImgView(image,path, R.drawable.circle_icon_gray);
    }

    @Override
    public void loaderImage(ImageView image, String path, int resId) {
        // A resId of 0 means no placeholder was given, so the default user icon is used instead.
        if (resId == 0){
            ImageLoaderUtil.getInstance().setRoundImgView(image, path, R.drawable.icon_tab_main_user_nor);

        }else{
            ImageLoaderUtil.getInstance().setRoundImgView(image, path, resId);

        }

    }

    @Override
    public void sendGift(int giftid, String gift_sn, int count_num, GameAction.OnResult<SendGiftResult> action) {

        SendGiftApi api = new SendGiftApi();
        // The token is read from preferences on every call, and an absent token is sent as an
        // empty string.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(C.IN_ROOM_LIVE_ID);
        api.setGift_id(giftid);
        api.setCount_num(count_num);

        HttpOnNextListener<SendGiftResult> listener = new HttpOnNextListener<SendGiftResult>() {
            @Override
            public void onNext(SendGiftResult sendGiftResult, String msg) {
                // Code 0 is the only success case: the caller's action runs first, then the
                // returned balance is saved under MY_DIAMONDS and broadcast so game views can
                // refresh their money text. Any other code is only logged, and the caller's action
                // is not invoked.
                if (sendGiftResult.getCode() == 0) {
                    action.invoke(sendGiftResult);
                    SpUtil.setIntValue("MY_DIAMONDS", sendGiftResult.my_diamonds);
                    EventBus.getDefault().post(new GameSetMoneyTextViewEvent(sendGiftResult.my_diamonds));
                    LogUtils.d("发送礼物成功" );
                } else {
                    LogUtils.d("发送礼物失败。。。");
                }
            }
            @Override
            public void onError(ApiException e) {
                // Network or API errors are only printed; the caller receives no callback.
                e.printStackTrace();
            }
        };

       // getCurrentActivity() requires the foreground activity to be an RxAppCompatActivity, or a
       // ClassCastException is thrown before the request starts.
       HttpManager manager = new HttpManager(listener, getCurrentActivity());
        manager.doHttpDeal(api);


    }

    @Override
    public RxAppCompatActivity getCurrentActivity() {
        return (RxAppCompatActivity) App.getAppContext().getCurrentActivity();
    }

    @Override
    public Context getApp() {
        return App.getAppContext();
    }

    @Override
    public HashMap<Integer, GiftListBean> getGiftMap() {
        return GiftListMemory.getGiftMapMemory();
    }

    @Override
    public GiftListBean getGiftBean(int key) {
        return GiftListMemory.get(key);
    }
}
