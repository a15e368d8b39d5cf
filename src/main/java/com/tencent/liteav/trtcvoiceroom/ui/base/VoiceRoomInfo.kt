/*
 * Holds one voice room's display data; every field may be null except announcement and hotNum,
 * which default to empty text and zero.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

data class VoiceRoomInfo(var roomId: String? = null,
                         var live_cover: String? = null,
                         var live_title: String? = null,
                         var live_content: String? = null,
                         var anchorAccount: String? = null,
                         var avatar: String? = null,
                         var announcement: String = "",
                         var hotNum: Int = 0)
