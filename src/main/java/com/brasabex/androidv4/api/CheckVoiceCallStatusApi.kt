/*
 * Queries the status of one voice call, identified by its voice log id string, via
 * checkVoiceCallStatus with the Util token; a null Retrofit gives null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class CheckVoiceCallStatusApi(private var voiceLogId:String) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        return retrofit?.create(HttpPostService::class.java)
            ?.checkVoiceCallStatus(Util.getToken(),voiceLogId)
    }
}
