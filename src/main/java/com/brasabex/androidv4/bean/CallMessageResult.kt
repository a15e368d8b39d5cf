/*
 * Immutable result of a call message, with nullable receiver account, sender account and voiceDiff
 * text.
 */
package com.brasabex.androidv4.bean

data class CallMessageResult(val receiveAccount: String?,
                             val senderAccount: String?,
                             val voiceDiff: String?)
