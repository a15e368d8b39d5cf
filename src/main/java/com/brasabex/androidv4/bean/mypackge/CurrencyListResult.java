/*
 * Reply of getCurrencyList (digital/wallet/currencyInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class CurrencyListResult extends BaseResultEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
