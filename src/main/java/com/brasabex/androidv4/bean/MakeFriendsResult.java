/*
 * Public int totalIncome beside a public list of EarningBean entries; nothing ties the total to
 * the list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class MakeFriendsResult extends BaseResultEntity {

    public int totalIncome;

    public List<EarningBean> list;
}
