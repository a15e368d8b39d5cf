/*
 * Reply of getOrderList (mall/order/getOrderList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class GetOrderListResult extends BaseResultEntity {

    private List<OrderItem> list;

    public List<OrderItem> getList() {
        return list;
    }
}
