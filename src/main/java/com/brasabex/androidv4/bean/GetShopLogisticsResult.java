/*
 * API result that reuses CartOrderConfirmResult.OrderLogistics for its public list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetShopLogisticsResult extends BaseResultEntity {

    public List<CartOrderConfirmResult.OrderLogistics> list;
}
