/*
 * Holds one seat application: an integer id and the applying voice-room user, which may be null.
 */
package com.brasabex.androidv4.bean

import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity

data class ApplySeatBean(var applyId: Int, var userInfo: VoiceRoomUserEntity?)
