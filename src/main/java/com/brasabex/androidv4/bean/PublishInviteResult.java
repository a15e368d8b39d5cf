/*
 * Response returning a diamond count. getMy_diamond and setMy_diamond both read and write the
 * field my_diamonds.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PublishInviteResult extends BaseResultEntity {

    public int getMy_diamond() {
        return my_diamonds;
    }

    public void setMy_diamond(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    private int my_diamonds;


}
