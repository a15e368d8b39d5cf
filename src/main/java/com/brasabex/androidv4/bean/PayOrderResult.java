/*
 * Reply of getPayOrder (pay/pocket/buy), payGoodsOrder (mall/order/paymentOrder), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Holds the created payment order: order_sn, product_id and a data string, each with a getter;
 * order_sn and product_id are also public fields.
 */
public class PayOrderResult extends BaseResultEntity {

    public String order_sn;
    public String product_id;
    /**
     * Private with no setter, so only Gson sets it.
     */
    private String data;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getData() {
        return data;
    }
}
