/*
 * Carries a diamond count, my_diamond, and a first-payment flag, isFirstPay, both set by the
 * single constructor. The setters let a receiver change either value on the same instance
 * afterwards.
 */
package com.brasabex.androidv4.bean.event;

public class ChatPayDiamondEvent {
    private int my_diamond;
    private boolean isFirstPay;

    public boolean isFirstPay() {
        return isFirstPay;
    }

    public void setFirstPay(boolean firstPay) {
        isFirstPay = firstPay;
    }

    public int getMy_diamond() {
        return my_diamond;
    }

    public void setMy_diamond(int my_diamond) {
        this.my_diamond = my_diamond;
    }

    public ChatPayDiamondEvent(int my_diamond, boolean isFirstPay) {
        this.my_diamond = my_diamond;
        this.isFirstPay = isFirstPay;
    }
}
