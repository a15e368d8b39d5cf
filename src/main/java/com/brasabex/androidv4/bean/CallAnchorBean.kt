/*
 * Mutable data holder for one callable anchor's listing. Every text field may be null, while room
 * status and per-minute fee are plain integers.
 */
package com.brasabex.androidv4.bean

data class CallAnchorBean(
        /**主播昵称*/
        var nickname: String?,
        /**房间账号*/
        var account: String?,
        /**主播图像*/
        var pic_head_low: String?,
        /**房间状态*/
        var status: Int,
        /**主播地区*/
        var area: String?,
        /**主播标题*/
        var title: String?,
        /**钻石/分钟*/
        var fee: Int)
