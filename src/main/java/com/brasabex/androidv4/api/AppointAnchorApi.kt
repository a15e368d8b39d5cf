/*
 * Sends an appointAnchor request carrying the Util token, both live ids and the account, and
 * returns the resulting observable, or null if Retrofit is absent.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class AppointAnchorApi(val liveId:Int,val receiveLiveId:Int,val account:String) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
       return retrofit?.create(HttpPostService::class.java)?.appointAnchor(Util.getToken(),liveId,receiveLiveId,account)
    }

}
