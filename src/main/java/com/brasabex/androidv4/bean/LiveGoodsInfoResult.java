/*
 * Holds the details of one goods item, with nested store, spec, variant, logistics and
 * related-goods records hung off its fields and lists. Every accessor stores or returns the
 * reference it is given, with no checks, copies or derived values. So fields that look related
 * must each be set on their own: goods_max_price and goodsPriceMax, the outer goods_num and
 * GoodsData's, and the outer store_id and StoreData's. Only StoreData can be written to and read
 * from an Android Parcel. Its createStoreData factory builds one from a
 * StoreSearchResult.StoreBean.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * The class extends BaseResultEntity from the rxretrofit library and defines no constructor. Every
 * field keeps Java's default (null, 0 or false) until a setter or direct assignment fills it, so
 * callers should expect null lists and objects.
 */
public class LiveGoodsInfoResult extends BaseResultEntity {

    private String goods_name;
    private String email;

    private int gcId;

    private String goods_image;
    private boolean is_favorite;
    private int cart_num;

    private String goods_introduction;
    /**
     * goods_images and goods_images_data are separate lists. Setting one never fills or clears the
     * other, so code reading images must know which one its data source populates.
     */
    private List<String> goods_images;
    private List<EditGoodsImgBean> goods_images_data;
    private GoodsBody goods_body;

    /**
     * 卖家名
     */
    private String store_name;
    /**
     * Kept apart from store_data's own store_id and store_name. Nothing in this class copies one
     * to the other, so they can disagree.
     */
    private int store_id;

    private int number;
    private int buy_num_astrict;
    /**
     * The getter hands back this same array rather than a copy, so writing into the returned array
     * changes this object.
     */
    private String[] goods_keyId;
    private String goods_jingle;
    /**
     * A double, while every other price field on the outer class is an int. Converting between
     * them needs an explicit cast and can lose the fraction.
     */
    private double goods_freight;

    private StoreData store_data;

    /**
     * Stored as a plain int. No code here gives meaning to particular values, and the same holds
     * for isQuality, isStrict and isExplainGood below.
     */
    private int category;

    private List<SpecBean> spec_list;

    /**
     * Holds GoodsBean, which is a non-static inner class. Every element is therefore tied to an
     * enclosing LiveGoodsInfoResult instance.
     */
    private List<GoodsBean> goods_list;

    /**
     * Independent of goods_data.getGoods_num(). The two counts are never synchronised, so code
     * showing a count must choose one of them.
     */
    private int goods_num;
    private boolean is_live;

    private List<ResemblanceBean> resemblance_list;
    private List<LiveItemBean> live_list;
    private List<RandomBean> random_list;

    private int isQuality;
    private int isStrict;
    /**
     * id, coin_price, goods_collect, currency, isActivityGoods and isAstrict are public with no
     * getter or setter. They are read and written directly on the field.
     */
    public int id;
    public int coin_price;
    public int goods_collect;
    public String currency;

    /**
     * Null until set, and getGoods_data returns it unchanged. Callers reading goods_source or
     * goods_place must check it for null first.
     */
    private GoodsData goods_data;

    private GoodsLogisticsData goodsLogisticsData;
    public boolean isActivityGoods;
    private int isExplainGood;
    public int isAstrict;
    private int goods_storage_alarm;
    /**
     * goods_max_price and goodsPriceMax are two distinct ints with their own accessors. Neither is
     * computed from goods_price or from the goods_list variants, so each must be filled
     * separately.
     */
    private int goods_max_price;
    /**
     * 售价
     */
    private int goods_price;
    private int goodsPriceMax;
    /**
     * 划线价
     */
    private int goods_marketprice;
    private int goods_commonId;
    /**
     * Returns the stored list itself, or null if it was never set. Adding to or removing from the
     * result changes this object's list.
     */
    public List<ResemblanceBean> getResemblance_list() {
        return resemblance_list;
    }

    public void setResemblance_list(List<ResemblanceBean> resemblance_list) {
        this.resemblance_list = resemblance_list;
    }



    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The only nested type that implements Parcelable. It can be put in a Bundle or Intent and
     * rebuilt through CREATOR.
     */
    public static class StoreData implements Parcelable{

        private String store_avatar;
        private String store_name;
        private String anchorNickname;
        private int store_goods_num;
        private int store_id;
        private int anchorId;
        private String signature;

        /**
         * The no-argument constructor leaves every field at its default. createStoreData relies on
         * it and then fills fields through setters.
         */
        public StoreData() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: three strings, three ints,
         * then one string. Reordering, adding or removing a field on one side without the other
         * shifts every later read and gives wrong values.
         */
        protected StoreData(Parcel in) {
            store_avatar = in.readString();
            store_name = in.readString();
            anchorNickname = in.readString();
            store_goods_num = in.readInt();
            store_id = in.readInt();
            anchorId = in.readInt();
            signature = in.readString();
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        /**
         * Parcelable's required factory. createFromParcel delegates to the protected Parcel
         * constructor, so it shares that constructor's read order.
         */
        public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
            @Override
            public StoreData createFromParcel(Parcel in) {
                return new StoreData(in);
            }

            @Override
            public StoreData[] newArray(int size) {
                // Returns an array of the requested size whose elements are all null. Nothing is
                // read from a parcel here.
                return new StoreData[size];
            }
        };
        /**
         * Copies id, name, avatar, anchor id, anchor nickname and signature from a StoreBean into
         * a new StoreData. store_goods_num is never copied and stays 0, so a store built this way
         * shows zero goods unless a caller sets it afterwards.
         */
        public static StoreData createStoreData(StoreSearchResult.StoreBean storeBean){
            if (storeBean !=null) {
                StoreData storeData = new StoreData();
                storeData.setStore_id(storeBean.getStore_id());
                storeData.setStore_name(storeBean.getStore_name());
                storeData.setStore_avatar(storeBean.getStore_avatar());
                storeData.setAnchorId(storeBean.getAnchorId());
                storeData.setAnchorNickname(storeBean.getAnchorNickname());
                storeData.setSignature(storeBean.getSignature());
                return storeData;
            }else {
                // A null StoreBean gives a null result rather than an empty StoreData, so callers
                // must check the return value.
                return null;
            }
        }
        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAnchorNickname() {
            return anchorNickname;
        }

        public void setAnchorNickname(String anchorNickname) {
            this.anchorNickname = anchorNickname;
        }

        public int getStore_goods_num() {
            return store_goods_num;
        }

        public void setStore_goods_num(int store_goods_num) {
            this.store_goods_num = store_goods_num;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings and ints are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract for the Parcel constructor above. A new field
            // must be appended at the same position in both methods.
            dest.writeString(store_avatar);
            dest.writeString(store_name);
            dest.writeString(anchorNickname);
            dest.writeInt(store_goods_num);
            dest.writeInt(store_id);
            dest.writeInt(anchorId);
            dest.writeString(signature);
        }


    }

    /**
     * Wraps a single Show object and nothing else. getShow returns null until setShow is called.
     */
    public static class GoodsBody {
        private Show show;

        public Show getShow() {
            return show;
        }

        public void setShow(Show show) {
            this.show = show;
        }
    }

    public List<LiveItemBean> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveItemBean> live_list) {
        this.live_list = live_list;
    }


    public GoodsLogisticsData getGoodsLogisticsData() {
        return goodsLogisticsData;
    }
    public void setGoodsLogisticsData(GoodsLogisticsData goodsLogisticsData) {
        this.goodsLogisticsData = goodsLogisticsData;
    }
    public int getBuy_num_astrict() {
        return buy_num_astrict;
    }
    public void setBuy_num_astrict(int buy_num_astrict) {
        this.buy_num_astrict = buy_num_astrict;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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


    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_commonId() {
        return goods_commonId;
    }

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    public StoreData getStore_data() {
        return store_data;
    }

    public void setStore_data(StoreData store_data) {
        this.store_data = store_data;
    }

    public GoodsData getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(GoodsData goods_data) {
        this.goods_data = goods_data;
    }

    /**
     * A separate block of goods details. Its goods_num and goods_jingle are distinct from the
     * outer fields of the same names.
     */
    public static class GoodsData {
        private int goods_num;
        private String goods_source;
        private String goods_place;
        private String goods_jingle;

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_source() {
            return goods_source;
        }

        public void setGoods_source(String goods_source) {
            this.goods_source = goods_source;
        }

        public String getGoods_place() {
            return goods_place;
        }

        public void setGoods_place(String goods_place) {
            this.goods_place = goods_place;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }
    }

    /**
     * Only public fields, with no accessors or defaults beyond Java's. freeShipping, freightFree
     * and isFree are ints, and nothing here defines what their values mean.
     */
    public static class GoodsLogistic {
        public String currency;
        public int freeShipping;
        public int freightFree;
        public int goodsLogisticsId;
        public int logisticsId;
        public String name;
        public int isFree;
        public String code;
        public int storeLogisticsId;

    }
    /**
     * Holds the logistics list as a public field. The list is null until assigned, so iterating it
     * needs a null check.
     */
    public static class GoodsLogisticsData {
        public List<GoodsLogistic> goodsLogistics;
    }

    /**
     * Declared without static, so a SpecBean can only be created through an existing
     * LiveGoodsInfoResult instance, for example outer.new SpecBean().
     */
    public class SpecBean {
        private String name;
        private List<GoodsInfoValue> goodsInfoValueList;
        /**
         * A HashMap of string to string alongside goodsInfoValueList. The two are stored
         * independently and nothing keeps them consistent.
         */
        private HashMap<String, String> value;

        public List<GoodsInfoValue> getGoodsInfoValueList() {
            return goodsInfoValueList;
        }

        public void setGoodsInfoValueList(List<GoodsInfoValue> goodsInfoValue) {
            this.goodsInfoValueList = goodsInfoValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public HashMap<String, String> getValue() {
            return value;
        }

        public void setValue(HashMap<String, String> value) {
            this.value = value;
        }
    }

    /**
     * Also a non-static inner class, needing an enclosing instance like SpecBean. Each variant
     * carries its own price, market price, storage, currency and spec strings, separate from the
     * outer item's values.
     */
    public class GoodsBean {

        private int goods_id;
        private String goods_image;
        private int goods_price;
        private int goods_marketprice;
        private int goods_storage;
        private String currency;
        private String spec_value;
        private String spec_name;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }


        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }



        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(int goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }
    }

    /**
     * Static, so it can be built on its own. goods_price is a BigDecimal while goods_marketprice
     * is a double, so comparing the two needs a conversion such as
     * BigDecimal.valueOf(getGoods_marketprice()).
     */
    public static class ResemblanceBean {
        private String goods_name;
        private BigDecimal goods_price;
        private String currency;
        private int goods_parentid;
        private double goods_marketprice;
        private String goods_jingle;
        private int goods_commonId;
        private int goods_salenum;
        private boolean is_live;
        private String goods_image;
        private boolean is_favorite;
        private int isQuality;

        private int isStrict;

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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public BigDecimal getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(BigDecimal goods_price) {
            this.goods_price = goods_price;
        }


        public int getGoods_parentid() {
            return goods_parentid;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setGoods_parentid(int goods_parentid) {
            this.goods_parentid = goods_parentid;
        }

        public double getGoods_marketprice() {
            return goods_marketprice;
        }

        /**
         * Takes an int that Java widens to the double field. Setting 1999 makes
         * getGoods_marketprice return 1999.0, and no fractional value can be set through this
         * method.
         */
        public void setGoods_marketprice(int goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }

        public int getGoods_commonId() {
            return goods_commonId;
        }

        public void setGoods_commonId(int goods_commonId) {
            this.goods_commonId = goods_commonId;
        }

        public int getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(int goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }
    }

    /**
     * Holds the same kind of fields as ResemblanceBean, but every price here is a plain int.
     * Values from the two beans are of different types even for the same-named field.
     */
    public static class RandomBean {

        private String goods_name;
        private int goods_price;
        private int goods_parentid;
        private int goods_marketprice;
        private String goods_jingle;
        private int goods_commonId;
        private int goods_salenum;
        private boolean is_live;
        private String goods_image;
        private boolean is_favorite;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(int goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_parentid() {
            return goods_parentid;
        }

        public void setGoods_parentid(int goods_parentid) {
            this.goods_parentid = goods_parentid;
        }

        public int getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(int goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }

        public int getGoods_commonId() {
            return goods_commonId;
        }

        public void setGoods_commonId(int goods_commonId) {
            this.goods_commonId = goods_commonId;
        }

        public int getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(int goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }
    }

    /**
     * Returns the outer item's flag only. Each ResemblanceBean and RandomBean keeps its own
     * is_live value, which this does not read or change.
     */
    public boolean isIs_live() {
        return is_live;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public List<RandomBean> getRandom_list() {
        return random_list;
    }

    public void setRandom_list(List<RandomBean> random_list) {
        this.random_list = random_list;
    }

    public String getGoods_introduction() {
        return goods_introduction;
    }

    public void setGoods_introduction(String goods_introduction) {
        this.goods_introduction = goods_introduction;
    }

    public List<String> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<String> goods_images) {
        this.goods_images = goods_images;
    }

    public GoodsBody getGoods_body() {
        return goods_body;
    }

    public void setGoods_body(GoodsBody goods_body) {
        this.goods_body = goods_body;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<EditGoodsImgBean> getGoods_images_data() {
        return goods_images_data;
    }

    public void setGoods_images_data(List<EditGoodsImgBean> goods_images_data) {
        this.goods_images_data = goods_images_data;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the stored array itself, or null if unset. Modifying an element changes this
     * object's keys.
     */
    public String[] getGoods_keyId() {
        return goods_keyId;
    }

    public void setGoods_keyId(String[] goods_keyId) {
        this.goods_keyId = goods_keyId;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    /**
     * Returns the double as stored. Callers that mix it with the int prices must convert
     * explicitly.
     */
    public double getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(double goods_freight) {
        this.goods_freight = goods_freight;
    }

    public List<SpecBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecBean> spec_list) {
        this.spec_list = spec_list;
    }

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getIsExplainGood() {
        return isExplainGood;
    }

    public void setIsExplainGood(int isExplainGood) {
        this.isExplainGood = isExplainGood;
    }

    public int getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setGoods_storage_alarm(int goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    /**
     * Returns the single stored sale price. It does not look at goods_list, so a variant's own
     * goods_price may differ from this value.
     */
    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoodsPriceMax() {
        return goodsPriceMax;
    }

    public void setGoodsPriceMax(int goodsPriceMax) {
        this.goodsPriceMax = goodsPriceMax;
    }

    /**
     * Returns goods_max_price only. The separate goodsPriceMax field is read through
     * getGoodsPriceMax, and the two can hold different values.
     */
    public int getGoods_max_price() {
        return goods_max_price;
    }

    public void setGoods_max_price(int goods_max_price) {
        this.goods_max_price = goods_max_price;
    }

    public int getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(int goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public int getGcId() {
        return gcId;
    }

    public void setGcId(int gcId) {
        this.gcId = gcId;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    /**
     * The getter is named is_favorite() rather than isIs_favorite() as on the nested beans.
     * Anything that looks up accessors by name must use this spelling.
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Returns the stored int unchanged. Nothing in this class changes it when items are added or
     * removed elsewhere, so it reflects only the last value set.
     */
    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }
}
