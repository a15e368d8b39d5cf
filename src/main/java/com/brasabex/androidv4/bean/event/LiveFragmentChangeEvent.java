/*
 * Names a FragmentType target and, in the two-argument form, a goods_commonId. The one-argument
 * constructor leaves goods_commonId at 0.
 */
package com.brasabex.androidv4.bean.event;

public class LiveFragmentChangeEvent {
    public enum FragmentType {
        GoodsList, GoodsInfo, GoodsSpec, ShopCart, BackStack, Dismiss
    }

    public FragmentType type;
    public int goods_commonId;

    public LiveFragmentChangeEvent(FragmentType type) {
        this.type = type;
    }

    public LiveFragmentChangeEvent(FragmentType type, int goods_commonId) {
        this.type = type;
        this.goods_commonId = goods_commonId;
    }
}
