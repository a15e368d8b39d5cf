/*
 * Reply of getPackgeInfo (digital/wallet/info), filled by Gson.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class MyPackgeInfoResult extends BaseResultEntity {

    private String currency;
    /**
     * total_amount arrives as a String, while each CurrencyBean's amount is a float; the total is
     * passed on as received, not summed from list.
     */
    private String total_amount;
    private List<CurrencyBean> list;

    public String getCurrency() {
        return currency;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<CurrencyBean> getList() {
        return list;
    }
}
