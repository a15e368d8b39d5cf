/*
 * Server reply for a call anchor's info: whether they are a voice anchor, page title, call status,
 * fee charged and the user's diamond count.
 */
package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class GetCallAnchorInfoResult(
    var isVoiceAnchor: Boolean, // 是否是音视频主播
    var title: String?,         // 音视频页标题
    var status: Int,            // 音视频通话状态
    var fee: Int,               // 扣费
    var myDiamonds: Int         // 用户钻石数目
) : BaseResultEntity<Objects>()
