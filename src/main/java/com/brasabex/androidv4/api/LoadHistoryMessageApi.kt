/*
 * Requests message history with the target account from a given message id via loadHistoryMessage,
 * using the Util token, and types the reply as HistoryMessageResult.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.HistoryMessageResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class LoadHistoryMessageApi(private  var toAccount:String,private  var messageId:String) : BaseMidApi<HistoryMessageResult>() {

  override fun getObservable(retrofit: Retrofit?): Observable<HistoryMessageResult>? =
    retrofit?.create(HttpPostService::class.java)
      ?.loadHistoryMessage(Util.getToken(),toAccount,messageId)

}
