/*
 * Holds the fields of one gift message: the sender, the receiving anchor, the gift with its count
 * and price, room totals and the send time. Every field is mutable and non-null.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

data class VoiceGiftImEntity(
    var account:String,
    var anchorAccount:String,
    var anchorName:String,
    var animationSeconds:Int,
    var audience_num :Int,
    var code:Int,
    var gift_id:Int,
    var gift_img:String,
    var gift_name:String,
    var gift_num:Int,
    var gift_price:Int,
    var hotNum:Int,
    var im_code:Int,
    var level:Int,
    var nickname:String,
    var pic_head_low:String,
    var privilege:String,
    var roomDiamonds:Int,
    var room_id:String,
    var send_time:Long,
    var type:Int,
    var vip_level:Int
)
