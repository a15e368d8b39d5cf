/*
 * Invite data: an IM code, log id, nickname and live id, all required.
 */
package com.brasabex.androidv4.bean

data class InviteBean(
    var im_code: Int,
    var logId: Int,
    var nickname: String,
    var liveId: Int,
)
