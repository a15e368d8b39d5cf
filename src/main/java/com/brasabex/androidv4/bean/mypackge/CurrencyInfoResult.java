/*
 * Reply of getCurrencyInfo (digital/wallet/tokenInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds two lists, a CurrencyOrderBean list and a ScagoldChargeBean list, beside the same
 * per-token fields CurrencyBean has plus an address; with getters only, the private fields are set
 * by reflection.
 */
public class CurrencyInfoResult extends BaseResultEntity {

    /**
     * Either list stays null rather than empty when the reply omits it, so callers iterating it
     * need a null check.
     */
    private List<CurrencyOrderBean> list;
    private String address;
    private List<ScagoldChargeBean> sca_exchange_list;
    private float amount;
    private String currency;
    private String token_symbol;
    private String logo;
    private float price;
    private int wallet_id;
    private float qty;

    public List<CurrencyOrderBean> getList() {
        return list;
    }

    public String getAddress() {
        return address;
    }

    public List<ScagoldChargeBean> getSca_exchange_list() {
        return sca_exchange_list;
    }

    public float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getToken_symbol() {
        return token_symbol;
    }

    public String getLogo() {
        return logo;
    }

    public float getPrice() {
        return price;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public float getQty() {
        return qty;
    }
}
