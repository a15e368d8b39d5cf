/*
 * Reports a room's creation state through notifyCreateVoiceRoomState, sending the stored
 * ACCESS_TOKEN value and the room id as a string, and reuses the CreateVoiceRoomResult type of
 * room creation.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.CreateVoiceRoomResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class NotifyVoiceRoomCreateStateApi (private val roomId:Int): BaseMidApi<CreateVoiceRoomResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<CreateVoiceRoomResult>? {
        return retrofit?.create(HttpPostService::class.java)?.notifyCreateVoiceRoomState(SpUtil.getStringValue("ACCESS_TOKEN", ""),roomId.toString())
    }
}
