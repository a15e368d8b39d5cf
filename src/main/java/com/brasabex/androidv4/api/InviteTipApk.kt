/*
 * Answers a PK request by calling agreePk with the live id, the log id and the agree flag, plus
 * the Util token; a null Retrofit yields no observable.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class InviteTipApk(private var liveId: Int,private var logId:Int,private var isAgree:Boolean) : BaseMidApi<BaseResultEntity<*>>() {

  override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? =
      retrofit?.create(HttpPostService::class.java)?.agreePk(Util.getToken(),liveId, logId,isAgree)

}
