/*
 * Builds the call that answers one voice-room seat application, passing applyId and the agree flag
 * to HttpPostService.processVoiceRoomApplySeat with the ACCESS_TOKEN value from SpUtil.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class ProcessVoiceRoomApplySeatApi(
    private val roomId: Int,
    private val applyId: Int,
    private val isAgree: Boolean
) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        // Returns null when no Retrofit is given; the token is read each time this runs, not when
        // the object is constructed.
        return retrofit?.create(HttpPostService::class.java)
            ?.processVoiceRoomApplySeat(
                SpUtil.getStringValue("ACCESS_TOKEN", ""),
                roomId.toString(),
                applyId,
                isAgree
            )
    }
}
