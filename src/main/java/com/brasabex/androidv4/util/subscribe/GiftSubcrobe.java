/*
 * Answers the gift-animation library's GiftObservable lookups: text, integer and drawable values
 * by key, rounded image loading, the current activity's window manager, and gift lists persisted
 * through SpUtil. Unrecognised keys fall back to an empty string or 0.
 */
package com.brasabex.androidv4.util.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.observer.GiftObservable;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.SpUtil;

import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class GiftSubcrobe implements GiftObservable {
    @Override
    public String getStringText(String key) {

        String value  = "";
        // Only the ConnonHint key yields the localized go-live text; any other key, motoHint
        // included, returns the empty string.
        if (!key.equals(GiftC.EnterRoom.motoHint) && key.equals(GiftC.EnterRoom.ConnonHint)) {
            value = App.getAppContext().getString(R.string.to_go_live);
        }
        return value;
    }

    @Override
    public int getIntText(String key) {
        if (key.equals(GiftC.sp.room_live_id)) {
            return C.IN_ROOM_LIVE_ID;
        }

        return 0;
    }

    @Override
    public WindowManager getCurrentWindowManager() {
        // Requires App to be tracking a current activity; the window manager returned belongs to
        // that activity, not to the application.
        return App.getAppContext().getCurrentActivity().getWindowManager();
    }

    @Override
    public int getImagRes(String key) {
        int drawable = 0;

        if (TextUtils.equals(key, GiftC.EnterRoom.ConnonBG)){
            drawable = R.drawable.bg_tail;
        }
        return drawable;
    }

    @Override
    public void loaderImage(ImageView image, String path) {
        ImageLoaderUtil.getInstance().setRoundImgView(image, path, R.drawable.circle_icon_gray);

    }

    @Override
    public List<Gift> SPgetGiftDataList(String key) {
        return SpUtil.getGiftDataList(key);
    }

    @Override
    public void SPsetGiftDataList(String key, Object value) {
        // The value is cast unchecked to a list of Gift, so callers must pass such a list.
        SpUtil.setGiftDataList(key, (List<Gift>) value);

    }

    @Override
    public Context getAppContext() {
        return App.getAppContext();
    }
}
