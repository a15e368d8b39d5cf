/*
 * API result that reuses CartOrderConfirmResult.PaymentListBean for its public payment_list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetPaymentListResult extends BaseResultEntity {

    public List<CartOrderConfirmResult.PaymentListBean> payment_list;
}
