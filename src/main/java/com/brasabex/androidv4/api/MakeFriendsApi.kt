/*
 * Requests voice call income records for a time value with index and count paging via
 * getVoiceCallIncome; the response is left untyped as Any for callers to parse.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

//赚钱记录(交友语聊)
class MakeFriendsApi(val time:String, val index:Int, val count:Int) : BaseMidApi<Any>() {

    override fun getObservable(retrofit: Retrofit?): Observable<*>? {
        return retrofit?.create(HttpPostService::class.java)?.getVoiceCallIncome(Util.getToken(), time, index, count)
    }
}
