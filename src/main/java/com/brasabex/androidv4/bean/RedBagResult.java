/*
 * Response with an is_loot flag and a num count.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class RedBagResult extends BaseResultEntity {

    public boolean is_loot;
    public int num;
}
