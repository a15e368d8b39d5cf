/*
 * Builds the call that sends a voice room's cover, announcement, content, password and activityId
 * to HttpPostService.updVoiceRoomInfo with Util.getToken(); only password may be null.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import retrofit2.Retrofit
import rx.Observable

class VoiceRoomAnnouncementApi (
    val roomId: String,
    val cover: String,
    val announcement: String,
    val content: String,
    private val password: String?,
    private val activityId: String
) : BaseMidApi<Any>() {
    /**
     * Unlike the other request classes here, retrofit is non-null, so passing null from Java fails
     * Kotlin's parameter check instead of returning null; the result is typed only as
     * Observable<*>.
     */
    override fun getObservable(retrofit: Retrofit): Observable<*> {
        return retrofit.create(HttpPostService::class.java)
            .updVoiceRoomInfo(
                Util.getToken(),
                roomId,
                cover,
                announcement,
                content,
                password,
                activityId
            )
    }
}
