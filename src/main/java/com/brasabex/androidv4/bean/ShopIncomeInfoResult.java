/*
 * Holds a list of EarningBean entries and three long totals; the totals are stored as given and
 * are not derived from the list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ShopIncomeInfoResult extends BaseResultEntity {



    public List<EarningBean> list;
    public long totalIncome;
    public long totalExpenditure;
    public long totalIncomeAndExpenditure;
}
