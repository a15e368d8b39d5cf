/*
 * Runs the enterVoiceCheck call for a room, converting the Int id to a string through a template,
 * and types the response as CheckVoiceResult.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.CheckVoiceResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class EnterVoiceCheckApi(private val roomId:Int) : BaseMidApi<CheckVoiceResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<CheckVoiceResult>? =
        retrofit?.create(HttpPostService::class.java)?.enterVoiceCheck(Util.getToken(), "$roomId")
}
