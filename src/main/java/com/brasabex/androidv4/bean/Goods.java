/*
 * Holds one product record: ids, name and images, several price figures, a quantity, flags, and
 * nested spec and goods lists typed by LiveGoodsInfoResult. Nearly every private field has a plain
 * getter and setter with no checks, so any value is stored as given, including null lists or
 * negative counts. A few fields are public and are written directly. Goods and GoodsCarItem refer
 * to each other: a GoodsCarItem keeps a list of Goods, and each Goods can point back through
 * storeInfo.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

public class Goods {

    //商品id
    private int goods_id;
    //商品名称
    private String goods_name;
    //商品图片
    private String goods_image;
    //钻石价格
    private double goods_price;
    /**
     * Coin figures sit beside goods_price as separate doubles; nothing here converts between them
     * or keeps total_coin_price equal to coin_price times the quantity.
     */
    private double coin_price;
    private double total_coin_price;
    private double pay_price;
    /**
     * This field, buy_num_astrict, isMainCommodity and isAstrict are public with no accessors, so
     * other code reads and writes them directly.
     */
    public LiveGoodsInfoResult.StoreData anchorObj;
    public int buy_num_astrict;

    //是否主推商品
    public int isMainCommodity;
    //是否会员专属   1/是  0/否
    public int isAstrict;
    /**
     * Separate from goods_image: the three-argument constructor and getGoods_image fill and read
     * goods_image only, so the two can differ.
     */
    public String goodsImage;
    //当前商品数量
    private int goods_num = 1;
    //购物车id
    private int cart_id;
    //商品规格
    private String goods_spec;
    //市场价
    private double goods_marketprice;
    //0为否 1为品质退款
    private int isQuality;
    /**
     * An int, unlike the double price fields, and distinct from goodsPriceMax; the two are set and
     * read independently.
     */
    private int goods_max_price;
    private int goods_parentid;
    /**
     * Read by both is_favorite() and isIs_favorite(), which return the same value.
     */
    private boolean is_favorite;
    private boolean isShowCarDelete;
    private boolean consignment;
    /**
     * 是否跳转直播间的商品 true为是，false为否
     */
    private boolean is_live;
    /**
     * Points to a GoodsCarItem, whose goods_list holds Goods; nothing here keeps the two links
     * consistent.
     */
    public GoodsCarItem storeInfo;
    private int goodsPriceMax;
    private int goods_commonId;
    /**
     * Both lists stay null until their setters run, and the getters return the stored lists
     * themselves.
     */
    private List<LiveGoodsInfoResult.SpecBean> spec_list;
    private List<LiveGoodsInfoResult.GoodsBean> goods_list;
    /**
     * The getter hands back this same array, so changes a caller makes to its elements show up in
     * this object.
     */
    private String[] goods_keyId;
    /**
     * A count separate from goods_num: it defaults to 0, and getNumber and setNumber never touch
     * goods_num.
     */
    private int number;
    //是否收藏
    private boolean is_storage;
    //是否售完
    private boolean sold_out;
    //销量
    private int goods_salenum;
    private boolean isLike;
    //严格筛选 0否 1为严格筛选
    private int isStrict;
    //结果信息
    private String msg;
    //物流方式数组
    private List<LogisticsBean> store_logistics;

    private LiveGoodsInfoResult.GoodsData goods_data;

    /**
     * 商品币种
     */
    private String  currency;
    public int getGoods_parentid() {
        return goods_parentid;
    }

    public void setGoods_parentid(int goods_parentid) {
        this.goods_parentid = goods_parentid;
    }

    public int getGoods_commonId() {
        return goods_commonId;
    }

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    /**
     * goods_num starts at 1, so a Goods built by either constructor counts one unit until it is
     * set; getNum and setNum read and write the same field.
     */
    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    /**
     * Leaves every field at its default (zero numbers, false flags, null strings and lists) except
     * goods_num, which is 1.
     */
    public Goods() {
    }

    /**
     * An ordinary private field with its own getter and setter, even though it is declared between
     * the constructors.
     */
    private String goods_jingle;

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    /**
     * Sets only name, image and price; everything else keeps its default, with goods_num at 1.
     */
    public Goods(String goods_name, String goods_image, double goods_price) {
        this.goods_name = goods_name;
        this.goods_image = goods_image;
        this.goods_price = goods_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoodsPriceMax() {
        return goodsPriceMax;
    }

    public void setGoodsPriceMax(int goodsPriceMax) {
        this.goodsPriceMax = goodsPriceMax;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public double getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(double goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    /**
     * Alias of getGoods_num; both return goods_num.
     */
    public int getNum() {
        return goods_num;
    }

    public void setNum(int num) {
        this.goods_num = num;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public double getCoin_price() {
        return coin_price;
    }

    public void setCoin_price(double coin_price) {
        this.coin_price = coin_price;
    }

    public double getTotal_coin_price() {
        return total_coin_price;
    }

    public void setTotal_coin_price(double total_coin_price) {
        this.total_coin_price = total_coin_price;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public int getGoods_max_price() {
        return goods_max_price;
    }

    public void setGoods_max_price(int goods_max_price) {
        this.goods_max_price = goods_max_price;
    }

    /**
     * Duplicate of isIs_favorite; either name reads the same field.
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * The setter is named setShowCarDelete, without the is prefix that the field and this getter
     * use.
     */
    public boolean isShowCarDelete() {
        return isShowCarDelete;
    }

    public void setShowCarDelete(boolean showCarDelete) {
        isShowCarDelete = showCarDelete;
    }

    public boolean isIs_storage() {
        return is_storage;
    }

    public void setIs_storage(boolean is_storage) {
        this.is_storage = is_storage;
    }

    public boolean isSold_out() {
        return sold_out;
    }

    public void setSold_out(boolean sold_out) {
        this.sold_out = sold_out;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<LogisticsBean> getStore_logistics() {
        return store_logistics;
    }

    public void setStore_logistics(List<LogisticsBean> store_logistics) {
        this.store_logistics = store_logistics;
    }

    public int getIsQuality() {
        return isQuality;
    }

    public void setIsQuality(int isQuality) {
        this.isQuality = isQuality;
    }

    public int getIsStrict() {
        return isStrict;
    }

    public void setIsStrict(int isStrict) {
        this.isStrict = isStrict;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public List<LiveGoodsInfoResult.SpecBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<LiveGoodsInfoResult.SpecBean> spec_list) {
        this.spec_list = spec_list;
    }

    public boolean isConsignment() {
        return consignment;
    }

    public void setConsignment(boolean consignment) {
        this.consignment = consignment;
    }

    public List<LiveGoodsInfoResult.GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<LiveGoodsInfoResult.GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String[] getGoods_keyId() {
        return goods_keyId;
    }

    public void setGoods_keyId(String[] goods_keyId) {
        this.goods_keyId = goods_keyId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public LiveGoodsInfoResult.GoodsData getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(LiveGoodsInfoResult.GoodsData goods_data) {
        this.goods_data = goods_data;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
