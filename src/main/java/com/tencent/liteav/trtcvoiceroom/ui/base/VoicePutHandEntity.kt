/*
 * Pairs a nullable numeric id with a nullable image URL.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

data class VoicePutHandEntity(var id:Int?,var imgUrl:String?) {
}
