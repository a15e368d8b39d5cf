/*
 * Wraps a server reply carrying the seat application list for a voice room.
 */
package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class GetVoiceRoomApplySeatListResult(var list: List<ApplySeatBean>
) : BaseResultEntity<Objects>()
