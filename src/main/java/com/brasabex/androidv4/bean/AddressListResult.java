/*
 * Reply of getAddressList (mall/address/getDeliveryAddressList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class AddressListResult extends BaseResultEntity {

    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
