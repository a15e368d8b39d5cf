/*
 * Pairs the int stringRes with a long time; the no-argument constructor leaves both at 0.
 */
package com.brasabex.androidv4.bean;

public class OrderInfoTimeBean {

    public int stringRes;

    public long time;

    public OrderInfoTimeBean() {
    }

    public OrderInfoTimeBean(int stringRes, long time) {
        this.stringRes = stringRes;
        this.time = time;
    }
}
