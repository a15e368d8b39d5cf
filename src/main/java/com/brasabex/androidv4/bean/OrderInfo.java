/*
 * Holds totals for a set of orders plus a list of OrderInfoItem entries, each describing one order
 * with its store, shipping, amounts and goods. Amounts are double and times are long. No method
 * computes anything, so the totals here are not derived from the items and nothing keeps them in
 * step with the items' sum.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

public class OrderInfo {

    /**
     * The getter is named is_effective() while the setter is setIs_effective, so under get/is/set
     * naming the two do not name the same property.
     */
    private boolean is_effective;
    private double order_amount;
    private double order_coin_amount;
    /**
     * getList returns this list itself, not a copy, and it is null until setList is called.
     */
    private List<OrderInfoItem> list;

    public boolean is_effective() {
        return is_effective;
    }

    public void setIs_effective(boolean is_effective) {
        this.is_effective = is_effective;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getOrder_coin_amount() {
        return order_coin_amount;
    }

    public void setOrder_coin_amount(double order_coin_amount) {
        this.order_coin_amount = order_coin_amount;
    }

    public List<OrderInfoItem> getList() {
        return list;
    }

    public void setList(List<OrderInfoItem> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: an instance needs an enclosing OrderInfo (info.new OrderInfoItem())
     * and keeps a reference to it.
     */
    public class OrderInfoItem {

        private String shipping_code;
        private String shipping_company;
        /**
         * delivery_time and order_time are long, unlike the String order_id and order_sn beside
         * them.
         */
        private long delivery_time;
        /**
         * order_id and order_sn are Strings here but int and long in OrderInfoResult and
         * OrderItem, so moving values between these classes needs parsing or conversion.
         */
        private String order_id;
        private String order_sn;
        private long order_time;
        private int store_id;
        private String store_name;
        private String store_msg;
        private double goods_amount;
        private double store_amount;
        /**
         * total_coin_amount and coin_amount are separate stored values with their own accessors;
         * neither is computed from the other or from goods_list.
         */
        private double total_coin_amount;
        /**
         * Null until setGoods_list is called; the getter hands back the stored list itself.
         */
        private List<Goods> goods_list;
        private double coin_amount;

        public String getShipping_company() {
            return shipping_company;
        }

        public void setShipping_company(String shipping_company) {
            this.shipping_company = shipping_company;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        public long getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(long delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(double goods_amount) {
            this.goods_amount = goods_amount;
        }

        public long getOrder_time() {
            return order_time;
        }

        public void setOrder_time(long order_time) {
            this.order_time = order_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStore_msg() {
            return store_msg;
        }

        public void setStore_msg(String store_msg) {
            this.store_msg = store_msg;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public List<Goods> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<Goods> goods_list) {
            this.goods_list = goods_list;
        }

        public double getStore_amount() {
            return store_amount;
        }

        public void setStore_amount(double store_amount) {
            this.store_amount = store_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public double getCoin_amount() {
            return coin_amount;
        }

        public void setCoin_amount(double coin_amount) {
            this.coin_amount = coin_amount;
        }

        public double getTotal_coin_amount() {
            return total_coin_amount;
        }

        public void setTotal_coin_amount(double total_coin_amount) {
            this.total_coin_amount = total_coin_amount;
        }
    }
}
