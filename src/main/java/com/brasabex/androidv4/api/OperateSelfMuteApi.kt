/*
 * Builds the call that sends one seat's self-mute state to HttpPostService.operateSelfMute, using
 * a proxy created from the given Retrofit and the token from Util.getToken().
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class OperateSelfMuteApi(
    val roomId: Int,
    val seatIndex: Int,
    val isMute: Boolean,
    val mutedAccount: String?
) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        // A null Retrofit makes this return null rather than throw; roomId is sent as text, so 12
        // becomes "12".
        return retrofit?.create(HttpPostService::class.java)
            ?.operateSelfMute(Util.getToken(), roomId.toString(), seatIndex, isMute, mutedAccount)
    }

}
