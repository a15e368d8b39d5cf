/*
 * Plain holder for one earnings record. It has public fields only, no behaviour and no base class,
 * so it carries no result status.
 */
package com.brasabex.androidv4.bean;

public class EarningBean {
    public String nickname;
    public long addTime;
    public long sendTime;
    public int receive_ticket;
    public int price;
    public int fee;
    public long orderSn;
    public String giftName;
    public String diff;
    public long totalIncomeAndExpenditure;
    public String beginTime;
}
