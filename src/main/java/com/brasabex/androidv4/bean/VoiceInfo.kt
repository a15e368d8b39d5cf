/*
 * Voice message details: a status code and a diff string, defaulting to zero and empty.
 */
package com.brasabex.androidv4.bean

data class VoiceInfo(
    val status: Int? = 0,
    val diff: String? = ""
)
