/*
 * Calls seatAnchors for a room, passing the Util token and the room id as a string, and types the
 * response as VoiceGiftRoomEntity from the trtcvoiceroom base package.
 */
package com.brasabex.androidv4.api

import com.brasabex.androidv4.common.http.HttpPostService
import com.brasabex.androidv4.util.Util
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftRoomEntity

import retrofit2.Retrofit

import rx.Observable

class GiveAnchorApi(private val roomId:Int) : BaseMidApi<VoiceGiftRoomEntity>() {

  override fun getObservable(retrofit: Retrofit?): Observable<VoiceGiftRoomEntity>? {
    return retrofit?.create(HttpPostService::class.java)
      ?.seatAnchors(Util.getToken(),
        roomId.toString()
      )
  }
}
