/*
 * Gift details attached to a chat message; image URL defaults to empty and price to zero.
 */
package com.brasabex.androidv4.bean

class GiftMessageInfo {
    var imgUrl: String? = ""
    var price: Int? =0
}
