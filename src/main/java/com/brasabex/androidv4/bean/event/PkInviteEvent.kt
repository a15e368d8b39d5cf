/*
 * Wraps one mutable InviteBean so it can be passed around as a single event object.
 */
package com.brasabex.androidv4.bean.event

import com.brasabex.androidv4.bean.InviteBean

class PkInviteEvent (
    var bean: InviteBean
)
