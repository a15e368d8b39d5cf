/*
 * Sends an exchangeVoiceFee request with the costTicket and getTicket counts and the isAuto flag
 * as isAutomatic, passed unchanged with the Util token; the response is typed as ExchangeResult.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.ExchangeResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class ExchangeVoiceFeeApi(private val costTicket:Int,private val getTicket:Int,private val isAuto:Int) : BaseMidApi<ExchangeResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<ExchangeResult>? =
       retrofit?.create(HttpPostService::class.java)?.exchangeVoiceFee(Util.getToken(),costTicket,getTicket,isAuto)
}
