/*
 * Reply of getStoreInfo (mall/store/getStoreInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class StoreInfoResult extends BaseResultEntity {

}
