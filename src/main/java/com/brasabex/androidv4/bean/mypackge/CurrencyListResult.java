/*
 * Reply of getCurrencyList (digital/wallet/currencyInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class CurrencyListResult extends BaseResultEntity {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
