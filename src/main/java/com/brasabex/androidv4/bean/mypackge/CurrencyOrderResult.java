/*
 * Carries a server reply about a coin transfer order. On top of BaseResultEntity it adds the
 * paying account, source and destination addresses, creation time, amount, fee, operation type,
 * remark, coin symbol, transaction id and status. Every field is a private value with a plain
 * getter and setter and no logic.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CurrencyOrderResult extends BaseResultEntity {


    private String pay_account;
    private String out_address;

    private String in_address;

    /**
     * create_time is a long, and this class does not fix its unit.
     */
    private long create_time;
    /**
     * Amount and fee stay strings as received; nothing here converts or adds them.
     */
    private  String qty;   //提现币量
    private  String fee; //提现手续费
    private int opt_type;

    private String remark;
    private String token_symbol; //币种

    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public String getOut_address() {
        return out_address;
    }

    public void setOut_address(String out_address) {
        this.out_address = out_address;
    }

    public String getIn_address() {
        return in_address;
    }

    public void setIn_address(String in_address) {
        this.in_address = in_address;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getOpt_type() {
        return opt_type;
    }

    public void setOpt_type(int opt_type) {
        this.opt_type = opt_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToken_symbol() {
        return token_symbol;
    }

    public void setToken_symbol(String token_symbol) {
        this.token_symbol = token_symbol;
    }

    /**
     * tx_id and status are declared after the other accessors but are ordinary fields like the
     * rest.
     */
    private  String tx_id;

    public String getTx_id() {
        return tx_id;
    }

    public void setTx_id(String tx_id) {
        this.tx_id = tx_id;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
