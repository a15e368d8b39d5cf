/*
 * Enters a voice room by sending the stored ACCESS_TOKEN value and the room id as a string,
 * yielding an EnterVoiceRoomResult observable, or null without Retrofit.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.EnterVoiceRoomResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class EnterVoiceRoomApi(private val roomId:Int) : BaseMidApi<EnterVoiceRoomResult>() {
    override fun getObservable(retrofit: Retrofit?): Observable<EnterVoiceRoomResult>? {
        return retrofit?.create(HttpPostService::class.java)?.enterVoiceRoom(SpUtil.getStringValue("ACCESS_TOKEN", ""),roomId.toString())
    }
}
