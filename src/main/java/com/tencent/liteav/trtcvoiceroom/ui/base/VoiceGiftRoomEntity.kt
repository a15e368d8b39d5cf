/*
 * A room result that carries an optional mutable list of seat entries.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class VoiceGiftRoomEntity(
    var seatList: MutableList<VoiceRoomSeatEntity>? = null
) : BaseResultEntity<Objects>()
