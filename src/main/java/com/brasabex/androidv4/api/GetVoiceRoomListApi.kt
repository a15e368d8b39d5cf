/*
 * Fetches the list of voice rooms through getVoiceRoomList with only the stored ACCESS_TOKEN
 * value, typed as VoiceRoomListResult, or null if Retrofit is absent.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.VoiceRoomListResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class GetVoiceRoomListApi : BaseMidApi<VoiceRoomListResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<VoiceRoomListResult>? =
            retrofit?.create(HttpPostService::class.java)?.getVoiceRoomList(SpUtil.getStringValue("ACCESS_TOKEN", ""))
}
