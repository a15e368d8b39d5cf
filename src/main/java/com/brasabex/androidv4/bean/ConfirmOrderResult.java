/*
 * Response pairing an AddressBean with an OrderInfo, each behind a plain getter and setter; both
 * are null until set.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ConfirmOrderResult  extends BaseResultEntity {

    private AddressBean address_info;
    private OrderInfo order_info;

    public AddressBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressBean address_info) {
        this.address_info = address_info;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }


}
