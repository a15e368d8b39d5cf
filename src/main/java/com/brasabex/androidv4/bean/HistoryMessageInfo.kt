/*
 * One chat history record with sender, receiver, time, content and optional voice or gift details;
 * every field is nullable, with an empty, zero or null default.
 */
package com.brasabex.androidv4.bean

data class HistoryMessageInfo(
    val account: String? = "",
    val picheadUrl: String? = "",
    val chatTime: Long? = 0,
    val content: String? = "",
    val receiveAccount: String? = "",
    val receivePicUrl: String? = "",
    val message_id: String? = "",
    val type: Int? = 0,
    val voiceInfo: VoiceInfo? = null,
    val giftInfo: GiftMessageInfo? = null
)
