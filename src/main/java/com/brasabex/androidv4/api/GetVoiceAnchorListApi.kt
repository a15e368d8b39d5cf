/*
 * Loads the voice anchor list with getVoiceAnchorList, sending only the stored ACCESS_TOKEN value,
 * and returns null instead of an observable when Retrofit is null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.GetVoiceAnchorListResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class GetVoiceAnchorListApi : BaseMidApi<GetVoiceAnchorListResult>() {

  override fun getObservable(retrofit: Retrofit?): Observable<GetVoiceAnchorListResult>? =
          retrofit?.create(HttpPostService::class.java)?.getVoiceAnchorList(SpUtil.getStringValue("ACCESS_TOKEN", ""))

}
