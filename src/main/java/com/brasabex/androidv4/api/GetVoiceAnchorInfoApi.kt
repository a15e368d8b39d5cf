/*
 * Calls voiceAnchorStatus for the given target account with the stored ACCESS_TOKEN value; the
 * response is typed as GetCallAnchorInfoResult and the observable is null without Retrofit.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.GetCallAnchorInfoResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class GetVoiceAnchorInfoApi(private  var toAccount:String) : BaseMidApi<GetCallAnchorInfoResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<GetCallAnchorInfoResult>? {
       return retrofit?.create(HttpPostService::class.java)
            ?.voiceAnchorStatus(SpUtil.getStringValue("ACCESS_TOKEN", ""),toAccount)

    }
}
