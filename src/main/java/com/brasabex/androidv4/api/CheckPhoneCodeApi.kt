/*
 * Submits a phone verification code together with the stored ACCESS_TOKEN value through
 * checkPhoneCode; no request is built when the Retrofit argument is null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class CheckPhoneCodeApi(var code: String) : BaseMidApi<BaseResultEntity<*>>() {

  override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? =
          retrofit?.create(HttpPostService::class.java)?.checkPhoneCode(SpUtil.getStringValue("ACCESS_TOKEN", ""), code)
}
