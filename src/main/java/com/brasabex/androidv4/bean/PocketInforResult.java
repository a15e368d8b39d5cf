/*
 * Wallet response holding diamond, wallet, ticket and money figures as plain fields with getters
 * and setters. Nothing here is derived or checked.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PocketInforResult extends BaseResultEntity {


    private int pay_diamond;
    private int free_diamond;
    private int user_sca_wallet;
    /**
     * total_ticket is long while the other figures are int, so storing it in an int can truncate
     * large values.
     */
    private long total_ticket;

    public int getPay_diamond() {return pay_diamond;}

    public void setPay_diamond(int pay_diamond) {this.pay_diamond = pay_diamond;}

    public int getFree_diamond() {return free_diamond;}

    public void setFree_diamond(int free_diamond) {this.free_diamond = free_diamond;}

    public int getUser_sca_wallet() {return user_sca_wallet;}

    public void setUser_sca_wallet(int user_sca_wallet) {this.user_sca_wallet = user_sca_wallet;}

    public long getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(long total_ticket) {
        this.total_ticket = total_ticket;
    }

    public int getTotal_diamond() {
        return total_diamond;
    }

    public void setTotal_diamond(int total_diamond) {
        this.total_diamond = total_diamond;
    }

    /**
     * total_diamond is stored on its own and is never computed from pay_diamond and free_diamond
     * here.
     */
    private int total_diamond;
    private int total_money;


    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

}
