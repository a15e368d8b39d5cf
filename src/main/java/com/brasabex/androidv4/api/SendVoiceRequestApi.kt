/*
 * Builds the voice request sent to toAccount at the given price, typed as an Observable of
 * VoiceResult rather than the BaseResultEntity the other request classes use.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.bean.VoiceResult
import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.SpUtil
import retrofit2.Retrofit
import rx.Observable

class SendVoiceRequestApi(private var toAccount: String, private var price: Int) : BaseMidApi<VoiceResult>() {
    override fun getObservable(retrofit: Retrofit?): Observable<VoiceResult?>? {
        // The let block returns the Observable at once when it is non-null; a null at any step of
        // the chain falls through to the null return below.
        retrofit?.create(HttpPostService::class.java)
            ?.sendVoiceRequest(SpUtil.getStringValue("ACCESS_TOKEN", ""), toAccount, price)
            ?.let {
                return it
            }
        return null
    }
}
