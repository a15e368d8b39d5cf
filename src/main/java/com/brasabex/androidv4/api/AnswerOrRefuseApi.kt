/*
 * Wraps the answerOrRefuse call, pairing the stored ACCESS_TOKEN value with the given type code;
 * the observable is null when no Retrofit instance is supplied.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.VoiceResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil

import retrofit2.Retrofit

import rx.Observable

class AnswerOrRefuseApi(private  var type:Int) : BaseMidApi<VoiceResult>() {

  override fun getObservable(retrofit: Retrofit?): Observable<VoiceResult>? =
    retrofit?.create(HttpPostService::class.java)
      ?.answerOrRefuse(
        SpUtil.getStringValue("ACCESS_TOKEN", ""),
        type)

}
