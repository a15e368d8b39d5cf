/*
 * Routes call-control broadcasts to TUIManager. Each action string in the companion maps to a
 * fixed integer code passed to callOperation. The status-check action calls checkVoiceCallStatus
 * instead.
 */
package com.brasabex.androidv4.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.brasabex.androidv4.util.manager.TUIManager

class TuiEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or an action that matches no constant, is ignored and nothing reaches
        // TUIManager.
        intent?.let {
            when (it.action) {
                AUDIO_CALL_ACCEPT -> {
                    TUIManager.callOperation(1)
                }
                AUDIO_CALL_NOT_ACCEPT -> {
                    TUIManager.callOperation(2)
                }
                AUDIO_CALL_HANGUP -> {
                    TUIManager.callOperation(3)
                }
                // Reject sends 0 even though it is listed fourth, so the codes follow this table
                // and not the order of the constants.
                AUDIO_CALL_REJECT -> {
                    TUIManager.callOperation(0)
                }
                AUDIO_CALL_BALANCE_HANGUP -> {
                    TUIManager.callOperation(4)
                }
                AUDIO_CALL_ERR_HANGUP -> {
                    TUIManager.callOperation(5)
                }
                CHECK_VOICE_CALL_STATUS -> {
                    TUIManager.checkVoiceCallStatus()
                }
            }
        }
    }

    /**
     * Senders must set exactly these strings as the intent action, because matching is by string
     * equality.
     */
    companion object {
        const val AUDIO_CALL_ACCEPT = "AUDIO_CALL_ACCEPT"
        const val AUDIO_CALL_NOT_ACCEPT = "AUDIO_CALL_NOT_ACCEPT"
        const val AUDIO_CALL_HANGUP = "AUDIO_CALL_HANGUP"
        const val AUDIO_CALL_REJECT = "AUDIO_CALL_REJECT"
        const val AUDIO_CALL_BALANCE_HANGUP = "AUDIO_CALL_BALANCE_HANGUP"
        const val AUDIO_CALL_ERR_HANGUP = "AUDIO_CALL_ERR_HANGUP"
        const val CHECK_VOICE_CALL_STATUS = "CHECK_VOICE_CALL_STATUS"
    }
}
