/*
 * One order row with public fields only; order_amount is a double here while OrderInfoResult keeps
 * it as an int, and goods_list and logisticsInfo stay null until assigned.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

public class OrderItem {
    public int order_id;
    public long order_sn;
    public long pay_sn;
    public int store_id;
    public String store_name;
    public int goodsNum;
    public double order_amount;
    public long order_time;
    public long payment_time;
    public long refund_time;

    public int orderReply;
    public long arrival_time;
    public String paymentName;
    public String shipping_code;

    public String currency;
    public int order_state;
    public int paymentState;
    public int logisticsState;

    public CartOrderConfirmResult.OrderLogistics logisticsInfo;

    public List<Goods> goods_list;
}
