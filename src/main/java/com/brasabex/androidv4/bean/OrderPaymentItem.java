/*
 * Pairs a caller-chosen type with either store info or goods info; each constructor fills at most
 * one of them and leaves the other null.
 */
package com.brasabex.androidv4.bean;

public class OrderPaymentItem {

    public int type;

    public CartOrderConfirmResult.OrderStoreInfo storeInfo;

    public Goods goodsInfo;

    public OrderPaymentItem(int type) {
        this.type = type;
    }

    public OrderPaymentItem(int type, CartOrderConfirmResult.OrderStoreInfo storeInfo) {
        this.type = type;
        this.storeInfo = storeInfo;
    }

    public OrderPaymentItem(int type, Goods info) {
        this.type = type;
        this.goodsInfo = info;
    }
}
