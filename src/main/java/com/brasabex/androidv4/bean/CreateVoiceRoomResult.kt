package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

//创建语音聊天室返回结果
data class CreateVoiceRoomResult(var roomId: Int,
                                 var roomName: String?,
                                 var reminder: String?
) : BaseResultEntity<Objects>()
