package com.brasabex.androidv4.bean

import com.brasabex.androidv4.bean.push.VoiceRoomImBean
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomInfo
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity

import java.util.ArrayList
import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

//进入语音聊天室返回结果
class EnterVoiceRoomResult(
        var roomInfo: VoiceRoomInfo,
        var userInfo: VoiceRoomUserEntity,
        var people_list: ArrayList<EnterRoomResult.RoomPeopleItem>?,
        var seatList: ArrayList<VoiceRoomSeatEntity>,
        var reminder: String?,
        var enterIM: VoiceRoomImBean?,
        var allUserMute: Boolean,
        var allUserMuteManagerAccount: String?,
        var roomDiamonds: Long = 0
) : BaseResultEntity<Objects>()
