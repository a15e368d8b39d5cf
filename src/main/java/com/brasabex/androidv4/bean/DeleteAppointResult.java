/*
 * Response adding a single my_diamonds integer to the base entity; it is zero when unset.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class DeleteAppointResult  extends BaseResultEntity {
    private int my_diamonds;

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }
}
