/*
 * Reply of getCountryList (mall/address/countryList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CountryListResult extends BaseResultEntity {

}
