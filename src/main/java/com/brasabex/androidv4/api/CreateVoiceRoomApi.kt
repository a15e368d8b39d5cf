/*
 * Requests a new voice room using only the stored ACCESS_TOKEN value, typing the response as
 * CreateVoiceRoomResult; the observable is null if Retrofit is missing.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.CreateVoiceRoomResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class CreateVoiceRoomApi : BaseMidApi<CreateVoiceRoomResult>() {
    override fun getObservable(retrofit: Retrofit?): Observable<CreateVoiceRoomResult>? {
        return retrofit?.create(HttpPostService::class.java)
            ?.createVoiceRoom(SpUtil.getStringValue("ACCESS_TOKEN", ""))
    }
}
