/*
 * Holds one product's data: ids, name, images, prices, stock count, bought quantity and a list of
 * spec groups, each an inner GoodsInfo with a name, a value map and a list of GoodsInfoValue
 * entries. Every member is a plain getter or setter over a field except getGoodsInfoSize, which
 * reads the spec list's size. Maps, lists and the array are stored and returned as the same
 * references, so a caller that changes them after a set or get changes this object too.
 */
package com.brasabex.androidv4.bean;

import java.util.HashMap;
import java.util.List;

public class InfoProduct {
    private int goods_commonid; //所需登录的商品ID
    private int goods_count;
    private String goods_image;
    private String addCarImageUrl;
    private String goods_keyId[]; //改商品对应的分类
    private HashMap<String, String> images;
    private String goods_name;
    private HashMap<String, Integer> goods_list; //商品主表key
    private List<GoodsInfo> spec_list;
    private double goods_price;
    private double goods_marketprice;
    private double coin_price;//贝壳
    /**
     * Starts at 1 rather than 0, so a fresh instance stands for a single-item purchase; setNumber
     * does no range check, so 0 or negative values are kept as given.
     */
    private int number = 1;//商品购买数量 默认为最小数量一个

    private int store_id;
    public int getStore_id() {
        return this.store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
    
    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Non-static inner class, so a GoodsInfo can only be created with an enclosing InfoProduct
     * instance, e.g. product.new GoodsInfo().
     */
    public class GoodsInfo {
        private String name;
        private HashMap<String, String> value;
        private boolean is_color;
        private List<GoodsInfoValue> goodsInfoValueList;

        public List<GoodsInfoValue> getGoodsInfoValueList() {
            return goodsInfoValueList;
        }

        public void setGoodsInfoValueList(List<GoodsInfoValue> goodsInfoValueList) {
            this.goodsInfoValueList = goodsInfoValueList;
        }

        public boolean is_color() {
            return this.is_color;
        }

        public void setIs_color(boolean is_color) {
            this.is_color = is_color;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public HashMap<String, String> getValue() {
            return this.value;
        }

        public void setValue(HashMap<String, String> value) {
            this.value = value;
        }
    }

    public String getAddCarImageUrl(){
        return addCarImageUrl;
    }

    public void setAddCarImageUrl(String url){
        this.addCarImageUrl=url;
    }

    public String[] getGoods_keyId() { return goods_keyId; }

    public void setGoods_keyId(String[] goods_keyId) { this.goods_keyId = goods_keyId; }

    public int getGoods_commonid() { return goods_commonid; }

    public void setGoods_commonid(int id) { goods_commonid = id; }

    public int getGoods_count() { return goods_count; }

    public void setGoods_count(int count) { goods_count = count; }

    public String getGoods_image() { return goods_image; }

    public void setGoods_image(String url) { goods_image = url; }

    public HashMap<String, String> getImages() { return images; }

    public void setImages(HashMap<String, String> imgs) { images = imgs; }

    public String getGoods_name() { return goods_name; }

    public void setGoods_name(String name) { goods_name = name; }

    public HashMap<String, Integer> getGoods_list() { return goods_list; }

    public void setGoods_list(HashMap<String, Integer> list) { goods_list = list; }

    public List<GoodsInfo> getSpec_list() { return spec_list; }

    public void setSpec_list(List<GoodsInfo> list) { spec_list = list; }

    public double getGoods_price() { return goods_price; }

    public void setGoods_price(double id) { goods_price = id; }

    public double getGoods_marketprice() { return goods_marketprice; }

    public void setGoods_marketprice(double id) { goods_marketprice = id; }

    /**
     * Returns the number of spec groups widened to double, e.g. 3 groups give 3.0; spec_list must
     * have been set first, since a null list makes this throw NullPointerException.
     */
    public double getGoodsInfoSize(){return spec_list.size();}

    public double getCoin_price() { return coin_price; }

    public void setCoin_price(double id) { coin_price = id; }
}
