/*
 * Holds one entry of a coin balance log: which coin, the log id, when it was created, the changed
 * amount and the change type, each with a plain getter and setter.
 */
package com.brasabex.androidv4.bean.mypackge;

public class CurrencyOrderBean {
    private String coin;//币或代币

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    private int log_id;
    private long create_time;
    /**
     * Kept as a String, so the amount is never parsed or computed here.
     */
    private String qty;//变化币量
    private int opt_type;//变化类型

    public int getLog_id() {
        return log_id;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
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

    public int getOpt_type() {
        return opt_type;
    }

    public void setOpt_type(int opt_type) {
        this.opt_type = opt_type;
    }

}
