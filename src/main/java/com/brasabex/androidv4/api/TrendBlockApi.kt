/*
 * Builds the call that sends one account to HttpPostService.blockPost with Util.getToken(), on a
 * proxy made from the given Retrofit; a null Retrofit yields null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class TrendBlockApi(private var account: String) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        return retrofit?.create(HttpPostService::class.java)
            ?.blockPost(Util.getToken(), account)
    }
}
