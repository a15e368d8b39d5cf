/*
 * One row of a cart list, tagged by an int type and holding store info, goods info, or only the
 * type.
 */
package com.brasabex.androidv4.bean;

public class ShoppingCartItem {
    public int type;
    public GoodsCarItem storeInfo;
    public Goods goodsInfo;

    public ShoppingCartItem(int type) {
        this.type = type;
    }

    /**
     * Stores storeInfo on goodsInfo rather than on this row, so storeInfo here stays null, and a
     * null goodsInfo throws NullPointerException.
     */
    public ShoppingCartItem(int type, GoodsCarItem storeInfo, Goods goodsInfo) {
        this.type = type;
        this.goodsInfo = goodsInfo;
        goodsInfo.storeInfo = storeInfo;
    }

    public ShoppingCartItem(int type, GoodsCarItem storeInfo) {
        this.type = type;
        this.storeInfo = storeInfo;
    }
}
