/*
 * Holds the tag shared by gift-removal requests and the cancellation that precedes them.
 */
@file:JvmName("WorkManagerUtilKt")

package com.brasabex.androidv4.work

const val WORK_REMOVE_DEPRECATED_GIFTS = "WORK_REMOVE_DEPRECATED_GIFTS"
