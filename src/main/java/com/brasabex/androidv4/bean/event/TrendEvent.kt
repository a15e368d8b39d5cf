/*
 * Bundles a type code, a list of TrendsItem, a mutable index and an optional account.
 */
package com.brasabex.androidv4.bean.event

import com.brasabex.androidv4.bean.TrendsItem

data class TrendEvent(val type:Int, val list:List<TrendsItem>, var index:Int,  val account:String?)
