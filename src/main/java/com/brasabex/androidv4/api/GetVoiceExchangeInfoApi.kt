/*
 * Reads voice exchange information via getVoiceExchangeInfo with just the Util token, sharing the
 * ExchangeResult type used by the fee exchange request.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.ExchangeResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class GetVoiceExchangeInfoApi : BaseMidApi<ExchangeResult>() {
    override fun getObservable(retrofit: Retrofit?): Observable<ExchangeResult>? {
        return retrofit?.create(HttpPostService::class.java)?.getVoiceExchangeInfo(Util.getToken())
    }

}
