/*
 * Sends goods info and live id, fixed in the constructor, to HttpPostService.cartConfirm with the
 * token read from SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class CartConfirmApi extends BaseMidApi
{
    private String goods_info;
    private int live_id;

    public CartConfirmApi(String goods_info, int live_id)
    {
        this.goods_info = goods_info;
        this.live_id = live_id;
        // Called after the BaseMidApi constructor has set its defaults, so the base class does not
        // overwrite this flag.
        setShowToast(false);
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).cartConfirm(SpUtil.getStringValue("ACCESS_TOKEN", ""), goods_info, live_id);
    }
}
