/*
 * Extends ImBean with voice-room seat, mute, user, room and seat-list state. Every field is
 * mutable and has a default, so @JvmOverloads gives Java callers constructors for any leading
 * subset of the arguments.
 */
package com.brasabex.androidv4.bean.push

import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomInfo
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity

/**
 * seatIndex defaults to Int.MAX_VALUE, not 0, so the default cannot be confused with index 0.
 */
class VoiceRoomImBean @JvmOverloads constructor(
    var seatType: Int = 0,
    var seatIndex: Int = Int.MAX_VALUE,

    /**
     * param for mute
     */
    //自己是否静音
    var isUserMute: Boolean = false,
    //存在内存中, 是否被他人静音
    var isBeMuted: Boolean = false,
    //存在内存中, 麦位上的是否已经被别人关闭麦克风
    var isSeatMute: Boolean = false,
    //存在内存中, 是否全局静音
    var allUserMute: Boolean = false,
    //存在内存中, 全局静音的时候对应的管理员
    var allUserMuteManagerAccount: String? = null,

    //user info存在内存中
    var userInfo: VoiceRoomUserEntity? = null,
    //room info存在内存中
    var roomInfo: VoiceRoomInfo? = null,
    //seat list存在内存中
    var seatList: List<VoiceRoomSeatEntity>? = null
) : ImBean()
