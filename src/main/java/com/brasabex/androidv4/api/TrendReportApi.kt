/*
 * Builds the call that sends one postId to HttpPostService.reportPost with Util.getToken(); the id
 * stays an Int, unlike the room ids turned into text elsewhere.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import retrofit2.Retrofit
import rx.Observable
import vellenor.lib.rxretrofit.api.BaseResultEntity

class TrendReportApi(private var postId: Int) : BaseMidApi<BaseResultEntity<*>>() {
    override fun getObservable(retrofit: Retrofit?): Observable<BaseResultEntity<*>>? {
        return retrofit?.create(HttpPostService::class.java)
            ?.reportPost(Util.getToken(), postId)
    }

}
