/*
 * One voice room list entry: room id, cover, title and content are required, hot number defaults
 * to zero, lock to false, and the seat list may be null.
 */
package com.brasabex.androidv4.bean

import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity

class VoiceRoomListBean(
    var roomId: String,
    var live_cover: String,
    var live_title: String,
    var live_content: String,
    var hotNum: Long = 0,
    var isLocked: Boolean = false,
    var seatList: List<VoiceRoomSeatEntity>?
)
