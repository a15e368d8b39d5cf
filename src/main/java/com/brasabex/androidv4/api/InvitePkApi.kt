/*
 * Issues an invitePkAnchor request carrying only the Util token and returns it as an
 * InvitePkResult observable, or null when no Retrofit is given.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.InvitePkResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class InvitePkApi : BaseMidApi<InvitePkResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<InvitePkResult>? =
                retrofit?.create(HttpPostService::class.java)?.invitePkAnchor(Util.getToken())

}
