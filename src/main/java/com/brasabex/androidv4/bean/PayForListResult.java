/*
 * Reply of getPayList (pay/pocket/getRechargeList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the recharge list in two levels: list has PayForBean groups, each with a type code and its
 * PayforItem entries, and bannerList holds BannerBean items read directly; getList returns only
 * the outer groups.
 */
public class PayForListResult extends BaseResultEntity {

    public List<PayForBean> list;
    public List<BannerBean> bannerList;

    public List<PayForBean> getList() {
        return list;
    }

    /**
     * One purchasable entry: buy_num amount, price and currency as sent, and an id; absent ints
     * read 0.
     */
    public static class PayforItem {

        private int buy_num;
        /**
         * Kept as text, so it is shown exactly as received; parse it before doing arithmetic.
         */
        private String pay_money;
        private String currency;
        private int id;

        public int getBuy_num() {
            return buy_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getCurrency() {
            return currency;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A group of entries sharing one type code; getList returns null if the group has no list.
     */
    public static class PayForBean {

        private int type;
        private List<PayforItem> list;

        public int getType() {
            return type;
        }

        public List<PayforItem> getList() {
            return list;
        }
    }
}
