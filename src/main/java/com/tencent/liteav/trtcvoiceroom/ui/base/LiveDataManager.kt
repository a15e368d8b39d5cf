/*
 * Keeps one shared instance whose gift event stream hands gift messages to whichever screen
 * observes it.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

/**
 *
 *  用于IM事件消耗后进行不同改变
 *
 *  */
class LiveDataManager private constructor() {
    val giftLive = SingleLiveData<VoiceGiftImEntity>()

    companion object{
        @Volatile
        private var liveManager: LiveDataManager? = null
        // Returns the same instance on every call and creates it on first use.
        fun initManager():LiveDataManager{
            if(liveManager == null){
                synchronized(this){
                    if(liveManager == null){
                        liveManager = LiveDataManager()
                    }
                }
            }
            return liveManager!!
        }
    }
}
