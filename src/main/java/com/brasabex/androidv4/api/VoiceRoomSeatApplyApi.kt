/*
 * Builds the seat application call, sending type and seatIndex, with roomId as text and the
 * ACCESS_TOKEN value from SpUtil, to HttpPostService.applyVoiceRoomSeat.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class VoiceRoomSeatApplyApi (
    private val roomId: Int,
    private val type: Int,
    private val seatIndex: Int
) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        // A null Retrofit gives null rather than an error; the token is read at call time.
        return retrofit?.create(HttpPostService::class.java)
            ?.applyVoiceRoomSeat(
                SpUtil.getStringValue("ACCESS_TOKEN", ""),
                roomId.toString(),
                type,
                seatIndex
            )
    }
}
