/*
 * Reply of addAddress (mall/address/addDeliveryAddress), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AddAddressResult extends BaseResultEntity {

}
