/*
 * Leaves a voice room by calling exitVoiceRoom with the stored ACCESS_TOKEN value and the room id
 * converted with toString; a null Retrofit means no request.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

import vellenor.lib.rxretrofit.api.BaseResultEntity

class ExitVoiceRoomApi(private val roomId:Int) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        return retrofit?.create(HttpPostService::class.java)?.exitVoiceRoom(SpUtil.getStringValue("ACCESS_TOKEN", ""),roomId.toString())
    }
}
