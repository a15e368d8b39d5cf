/*
 * Removes an account from its seat in a room via kickDownSeat, sending the Util token, the room id
 * as a string and the account to remove.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class KickDownSeatApi(private val roomId:Int,private val kickAccount:String) : BaseMidApi<BaseResultEntity<*>>() {

  override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? =
          retrofit?.create(HttpPostService::class.java)?.kickDownSeat(Util.getToken(), "$roomId",kickAccount)
}
