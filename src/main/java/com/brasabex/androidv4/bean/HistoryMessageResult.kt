/*
 * Server reply holding chat history; the list starts null and only this class can assign it.
 */
package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class HistoryMessageResult : BaseResultEntity<Objects>() {
    var list: List<HistoryMessageInfo>? = null
        private set
}
