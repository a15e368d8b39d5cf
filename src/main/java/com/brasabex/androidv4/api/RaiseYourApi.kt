/*
 * Builds the raise-hand call, sending roomId and gifId with Util.getToken() to
 * HttpPostService.raiseYourHand on a proxy made from the given Retrofit.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class RaiseYourApi(
    private val roomId: String,
    private val gifId: Int
) : BaseMidApi<BaseResultEntity<*>>() {

    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        // A null Retrofit makes the result null instead of throwing.
        return retrofit?.create(HttpPostService::class.java)
            ?.raiseYourHand(Util.getToken(), roomId, gifId)
    }

}
