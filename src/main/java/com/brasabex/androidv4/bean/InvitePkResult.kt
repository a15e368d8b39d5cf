/*
 * Server reply holding PK invite items; the list stays null until assigned.
 */
package com.brasabex.androidv4.bean

import vellenor.lib.rxretrofit.api.BaseResultEntity

class InvitePkResult : BaseResultEntity<Any>() {
    var list: List<InviteItemResult>? = null
}
