/*
 * Provides one process-wide LiveUtils holding the isChat and isCall flags, created lazily with
 * double-checked locking on the class.
 */
package com.brasabex.androidv4.util

class LiveUtils private constructor() {

    var isChat = false
    var isCall = false


    companion object {
        @Volatile
        private var instance: LiveUtils? = null

        fun getSingleton(): LiveUtils {
            if (instance == null) {
                synchronized(LiveUtils::class.java) {
                    if (instance == null) {
                        instance = LiveUtils()
                    }
                }
            }
            return instance!!
        }
    }
}
