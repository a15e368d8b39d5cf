/*
 * Builds the call that sends an old and a new seat index for one voice room to
 * HttpPostService.voiceRoomSwitchSeat, with the ACCESS_TOKEN value from SpUtil.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class VoiceRoomSwitchSeatApi(
    private val roomId: Int,
    private val oldSeatIndex: Int,
    private val seatIndex: Int
) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        // Both indexes are passed on unchecked; roomId 7 goes out as "7", and a null Retrofit
        // yields null.
        return retrofit?.create(HttpPostService::class.java)
            ?.voiceRoomSwitchSeat(
                SpUtil.getStringValue("ACCESS_TOKEN", ""),
                roomId.toString(),
                oldSeatIndex,
                seatIndex
            )
    }
}
