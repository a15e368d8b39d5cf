/*
 * Response returned after an order is submitted. It carries the order_id and pay_sn, two amounts,
 * a payment type, a payUrl, a my_diamonds balance, and post_api with post_data. post_data is kept
 * as a fastjson JSONObject, so its keys are read by name at run time rather than bound to typed
 * fields. The nested PostData class holds a set of string fields of its own. All accessors are
 * plain and none converts or checks values.
 */
package com.brasabex.androidv4.bean;

import com.alibaba.fastjson.JSONObject;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CommitOrderResult extends BaseResultEntity {
    private int order_id;
    private String pay_sn;
    /**
     * Both amounts are doubles, so values such as 0.1 are not exact and sums may show rounding
     * error.
     */
    private double order_amount;
    private double sca_price;
    private String post_api;
    /**
     * The getter returns this same JSONObject, so edits made by the caller change the stored
     * payload.
     */
    private JSONObject post_data;
    /**
     * An int here, while PostData's PaymentType is a String; the two are separate fields.
     */
    private int paymentType;
    private String payUrl;
    private int my_diamonds;

    public String getPost_api() {
        return post_api;
    }

    public void setPost_api(String post_api) {
        this.post_api = post_api;
    }

    public JSONObject getPost_data() {
        return post_data;
    }

    public void setPost_data(JSONObject post_data) {
        this.post_data = post_data;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public double getSca_price() {
        return sca_price;
    }

    public void setSca_price(double sca_price) {
        this.sca_price = sca_price;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing CommitOrderResult instance, as
     * in outer.new PostData().
     */
    public class PostData {
        /**
         * Field names start with capitals, so the setters assign them without "this."; each
         * parameter name differs from its field only in case.
         */
        private String MerchantID;
        private String TradeInfo;
        private String TradeSha;
        /**
         * The only lowercase field; its setter uses "this." because the parameter and the field
         * share the name api.
         */
        private String api;
        private String Version;
        private String MerchantTradeDate;
        private String MerchantTradeNo;
        private String PaymentType;
        /**
         * The amount is kept as a String here, unlike the double order_amount above; this class
         * does no parsing.
         */
        private String TotalAmount;
        private String ChoosePayment;
        private String EncryptType;
        private String ReturnURL;
        /**
         * Stored and returned exactly as given; this class computes and checks nothing about it.
         */
        private String CheckMacValue;
        private String ItemName;
        private String TradeDesc;

        public String getTradeInfo() {
            return TradeInfo;
        }

        public void setTradeInfo(String tradeInfo) {
            TradeInfo = tradeInfo;
        }

        public String getTradeSha() {
            return TradeSha;
        }

        public void setTradeSha(String tradeSha) {
            TradeSha = tradeSha;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getApi() {
            return api;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public String getMerchantID() {
            return MerchantID;
        }

        public void setMerchantID(String merchantID) {
            MerchantID = merchantID;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String paymentType) {
            PaymentType = paymentType;
        }

        public String getMerchantTradeDate() {
            return MerchantTradeDate;
        }

        public void setMerchantTradeDate(String merchantTradeDate) {
            MerchantTradeDate = merchantTradeDate;
        }

        public String getMerchantTradeNo() {
            return MerchantTradeNo;
        }

        public void setMerchantTradeNo(String merchantTradeNo) {
            MerchantTradeNo = merchantTradeNo;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getChoosePayment() {
            return ChoosePayment;
        }

        public void setChoosePayment(String choosePayment) {
            ChoosePayment = choosePayment;
        }

        public String getEncryptType() {
            return EncryptType;
        }

        public void setEncryptType(String encryptType) {
            EncryptType = encryptType;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getReturnURL() {
            return ReturnURL;
        }

        public void setReturnURL(String returnURL) {
            ReturnURL = returnURL;
        }

        public String getTradeDesc() {
            return TradeDesc;
        }

        public void setTradeDesc(String tradeDesc) {
            TradeDesc = tradeDesc;
        }

        public String getCheckMacValue() {
            return CheckMacValue;
        }

        public void setCheckMacValue(String checkMacValue) {
            CheckMacValue = checkMacValue;
        }
    }
}
