/*
 * Submits an order through HttpPostService.submitOrder. The order details are fixed in the
 * constructor, and the access token is read from SpUtil's ACCESS_TOKEN entry each time
 * getObservable runs, so a token stored later is still used.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class SubmitOrderApi extends BaseMidApi {
    private int type;
    private String goods_info;
    private String orderList;
    private String payment_code;
    private int live_id;
    private String email;
    private String discount_code;
    private int anchorId;

    public SubmitOrderApi(int type, String goods_info, String orderList, String payment_code, int live_id,
                          String email, String discount_code, int anchorId) {
        this.type = type;
        this.goods_info = goods_info;
        this.orderList = orderList;
        this.payment_code = payment_code;
        this.live_id = live_id;
        this.email = email;
        this.discount_code = discount_code;
        this.anchorId = anchorId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // email goes before live_id here, while the constructor takes live_id first; keep this
        // order when changing either signature.
        return retrofit.create(HttpPostService.class).submitOrder(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                type, goods_info, orderList, payment_code, email, live_id, discount_code, anchorId);
    }
}
