/*
 * Immutable exchange figures: totalDiamond, voiceFee and isAuto, all stored as plain integers.
 */
package com.brasabex.androidv4.bean

data class ExchangeChildResult(val totalDiamond: Int,
                               val voiceFee: Int,
                               val isAuto: Int)
