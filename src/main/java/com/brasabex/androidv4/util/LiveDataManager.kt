/*
 * Holds one shared set of LiveData channels that screens use to pass trend events, refresh and
 * edit requests, PK start flags, friend updates and order-status or unread-count changes to each
 * other.
 */
package com.brasabex.androidv4.util

import androidx.lifecycle.MutableLiveData
import com.brasabex.androidv4.bean.TrendsItem
import com.brasabex.androidv4.bean.event.TrendEvent
import com.tencent.liteav.trtcvoiceroom.ui.base.SingleLiveData
import io.vellenor.common.im.entity.Friend

class LiveDataManager private constructor() {
    val trendEvent: SingleLiveData<TrendEvent> = SingleLiveData<TrendEvent>()
    val refreshEvent: MutableLiveData<Long> = MutableLiveData<Long>()
    val editEvent: MutableLiveData<TrendsItem> = MutableLiveData<TrendsItem>()
    val startPk: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val friend: MutableLiveData<Friend> = MutableLiveData<Friend>()


    val updateOrderStatus: MutableLiveData<Long> = MutableLiveData<Long>()
    val updateUnRead: MutableLiveData<Long> = MutableLiveData<Long>()

    companion object {

        @Volatile
        private var liveManager: LiveDataManager? = null

        // Returns the same instance on every call, so every poster and observer shares these
        // channels.
        fun initManager(): LiveDataManager {
            if (liveManager == null) {
                liveManager = LiveDataManager()
            }
            return liveManager!!
        }

    }

}
