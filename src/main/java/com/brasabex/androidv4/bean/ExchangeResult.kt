/*
 * Extends the shared result entity for exchange responses, carrying one nullable
 * ExchangeChildResult in its list field.
 */
package com.brasabex.androidv4.bean

import vellenor.lib.rxretrofit.api.BaseResultEntity

data class ExchangeResult(val list: ExchangeChildResult?) : BaseResultEntity<Any>()
