/*
 * Builds the request that sets the mute status for every user in a room, with the Int room id sent
 * as a string; a null Retrofit yields no observable.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class AllUserMuteApi(private val roomId: Int, private val isMute:Boolean) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? =
            retrofit?.create(HttpPostService::class.java)?.allUserMute(Util.getToken(),"$roomId",isMute)
}
