/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean.mypackge;

import java.io.Serializable;

/**
 * Serializable, so instances can travel as Intent or Bundle extras between screens; every field is
 * private with exactly one getter and one setter, and no field is derived from another.
 */
public class CurrencyBean implements Serializable {

    private String logo;
    private String token_symbol;
    /**
     * price, qty and amount are float and keep 0 when the reply leaves them out.
     */
    private float price;
    private float qty;
    private float amount;
    private String currency;
    /**
     * wallet_id likewise keeps 0 when absent, while logo, token_symbol and currency stay null.
     */
    private int wallet_id;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getToken_symbol() {
        return token_symbol;
    }

    public void setToken_symbol(String token_symbol) {
        this.token_symbol = token_symbol;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }
}
