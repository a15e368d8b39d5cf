/*
 * Exposes totalIncome and a list of EarningBean as public fields.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AnchorLiveIncomeInfoResult extends BaseResultEntity {
    public int totalIncome;
    public List<EarningBean> list;
}
