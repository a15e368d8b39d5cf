/*
 * Extends BaseResultEntity with one int, my_diamonds, read and written through a plain getter and
 * setter.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class BuyTicketsResult extends BaseResultEntity {

    private int my_diamonds;

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

}
