/*
 * Retrieves the seat application list for one voice room through getApplySeatList, sending the
 * stored ACCESS_TOKEN value and the room id as a string; a null Retrofit gives null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.GetVoiceRoomApplySeatListResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class GetVoiceRoomApplySeatListApi(private val roomId:Int) : BaseMidApi<GetVoiceRoomApplySeatListResult>() {
    override fun getObservable(retrofit: Retrofit?): Observable<GetVoiceRoomApplySeatListResult>? {
        return retrofit?.create(HttpPostService::class.java)?.getApplySeatList(SpUtil.getStringValue("ACCESS_TOKEN", ""),roomId.toString())
    }
}
