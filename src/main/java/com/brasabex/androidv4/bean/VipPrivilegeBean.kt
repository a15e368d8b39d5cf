/*
 * Pairs light and dark image resource ids with a text resource for one VIP privilege.
 */
package com.brasabex.androidv4.bean

class VipPrivilegeBean(var lightImageRes: Int, var darkImageRes: Int, var stringRes: Int)
