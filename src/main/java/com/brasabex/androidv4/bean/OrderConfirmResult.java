/*
 * Public fields only; logisticsList is declared as the concrete ArrayList while payment_list is a
 * List, and order_amount is an int.
 */
package com.brasabex.androidv4.bean;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class OrderConfirmResult extends BaseResultEntity {

    public int paymentType;
    public UserInvoiceListResult.InvoiceBean invoiceInfo;
    public String email;
    public String currency;
    public List<CartOrderConfirmResult.PaymentListBean> payment_list;
    public ArrayList<CartOrderConfirmResult.OrderLogistics> logisticsList;
    public int order_amount;

}
