/*
 * Builds the call to HttpPostService.updVoiceSet, sending status, title and fee as they are when
 * getObservable runs, each possibly null, with the ACCESS_TOKEN value from SpUtil.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class UpdVoiceSetApi @JvmOverloads constructor(var status: Int? = null, var title: String? = null, var fee: Int? = null) :
    BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        return retrofit?.create(HttpPostService::class.java)
            ?.updVoiceSet(SpUtil.getStringValue("ACCESS_TOKEN", ""), status, title, fee)
    }
}
