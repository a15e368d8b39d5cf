/*
 * Asks the server to clear the latest message for one account using clearLastestMsg and the Util
 * token, or returns null without a Retrofit instance.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class ClearLastMsgApi(private var account:String) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? =
        retrofit?.create(HttpPostService::class.java)?.clearLastestMsg(Util.getToken(),account)
}
