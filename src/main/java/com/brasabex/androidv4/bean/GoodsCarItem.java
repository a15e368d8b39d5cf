/*
 * Groups goods under one store, with the store's id, name and avatar, a list of Goods, and three
 * flags that track selection.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

public class GoodsCarItem {

    private int store_id;
    private String store_name;
    private String store_avatar;
    private List<Goods> goods_list;
    private boolean isSelect;
    /**
     * enable defaults to true, while isSelect and selectAble default to false, so a fresh item is
     * enabled but neither selected nor selectable.
     */
    private boolean enable = true;
    private boolean selectAble;
    public GoodsCarItem() {
    }
    /**
     * Shallow copy: the new item shares the same goods_list object, so adding or removing goods
     * through either item affects both. A null argument throws NullPointerException.
     */
    public GoodsCarItem(GoodsCarItem shoppingCartShopEntity) {
        this.store_id = shoppingCartShopEntity.store_id;
        this.store_name = shoppingCartShopEntity.store_name;
        this.store_avatar = shoppingCartShopEntity.store_avatar;
        this.goods_list = shoppingCartShopEntity.goods_list;
        this.isSelect = shoppingCartShopEntity.isSelect;
        this.enable = shoppingCartShopEntity.enable;
        this.selectAble = shoppingCartShopEntity.selectAble;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<Goods> goods_list) {
        this.goods_list = goods_list;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    /**
     * selectAble and isSelect are independent; nothing here stops an item from being selected
     * while it is not selectable.
     */
    public boolean isSelectAble() {
        return selectAble;
    }

    public void setSelectAble(boolean selectAble) {
        this.selectAble = selectAble;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
