/*
 * Order detail with public fields and no accessors; the amounts are int here, unlike the double
 * amounts in OrderInfo and OrderItem, and a CancelInfo holds cancellation data.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class OrderInfoResult extends BaseResultEntity {

    public int order_id;
    public long order_sn;
    public long pay_sn;
    public long order_time;
    public long payment_time;
    /**
     * Spelled finnshed_time; any code reading the field must use this exact name.
     */
    public long finnshed_time;
    public long delivery_time;
    public String remarks;
    public String paymentName;
    public String paymentCode;
    public int goods_amount;
    public int order_amount;
    public String currency;
    public int store_id;
    public String store_name;
    public int shipping_fee;
    public int store_amount;
    public int order_state;
    public int detail_status;
    public CartOrderConfirmResult.OrderLogistics logisticsInfo;
    public List<Goods> goods_list;

    public String shipping_code;
    public String shipping_company;

    public CancelInfo cancelInfo;

    /**
     * Static nested, so a CancelInfo can be created without an OrderInfoResult instance, unlike
     * OrderInfo.OrderInfoItem.
     */
    public static class CancelInfo {
        public long cancelTime;
        public long checkTime;
        public String cancelContent;
        public String refuseReason;
        public String canceler;
        public int applyState;
        public int orderReply;
    }
}
