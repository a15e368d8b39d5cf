/*
 * Response carrying a wallet's id and address, several float quantities, pool and token labels, a
 * logo, and two lists: exchange entries and currency orders. Values are stored and returned
 * exactly as given, and nothing here converts between them or checks them.
 */
package com.brasabex.androidv4.bean;

import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.bean.mypackge.ScagoldChargeBean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PoolScaResult extends BaseResultEntity {

    private int wallet_id;
    private String address;
    /**
     * amount, price and reQty are float, so values needing more than about seven significant
     * digits lose precision. Convert them before doing exact arithmetic.
     */
    private float amount;
    private float price;
    private float reQty;
    private String currency;
    /**
     * The pool value is held as text rather than as a number, so numeric use needs parsing by the
     * caller.
     */
    private String sca_gold_pool;
    private String token_symbol;

    private String logo;



    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    /**
     * Both lists stay null unless set, and their getters return the stored reference rather than a
     * copy.
     */
    private List<ScagoldChargeBean> sca_exchange_list;


    public List<ScagoldChargeBean> getSca_exchange_list() {return sca_exchange_list;}

    public void setSca_exchange_list(List<ScagoldChargeBean> sca_exchange_list) {this.sca_exchange_list = sca_exchange_list;}

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getReQty() {
        return reQty;
    }

    public void setReQty(float reQty) {
        this.reQty = reQty;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSca_gold_pool() {
        return sca_gold_pool;
    }

    public void setSca_gold_pool(String sca_gold_pool) {
        this.sca_gold_pool = sca_gold_pool;
    }

    public String getToken_symbol() {
        return token_symbol;
    }

    public void setToken_symbol(String token_symbol) {
        this.token_symbol = token_symbol;
    }

    private List<CurrencyOrderBean> list;


    public List<CurrencyOrderBean> getList() {return list;}

    public void setList(List<CurrencyOrderBean> list) {this.list = list;}
}
