/*
 * Requests a trends list through loadTrendsList with a caller-supplied path, index and count, a
 * post id and two type codes, plus the Util token.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.TrendsListResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util

import retrofit2.Retrofit

import rx.Observable

class LoadTrendsApi (
    val laodPath: String,
    val index: Int,
    val count: Int,
    val postId: Int,
    val type:Int,
    val postType:Int) : BaseMidApi<TrendsListResult>() {

    override fun getObservable(retrofit: Retrofit?): Observable<TrendsListResult>? {

        // All six constructor values go through unchanged as named arguments, so choosing the path
        // and advancing index and count is left entirely to the caller.
        return retrofit?.create(HttpPostService::class.java)?.loadTrendsList(
            laodPath,
            Util.getToken(),
            index,
            count,
            postId,
            type,
            postType
        )
    }
}
