/*
 * Wraps a server reply whose call anchor list is typed non-null.
 */
package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class GetVoiceAnchorListResult(var list: List<CallAnchorBean>
) : BaseResultEntity<Objects>()
