/*
 * Server reply carrying voice room entries; unlike the anchor list, this list may be null.
 */
package com.brasabex.androidv4.bean

import java.util.Objects

import vellenor.lib.rxretrofit.api.BaseResultEntity

class VoiceRoomListResult(var list: List<VoiceRoomListBean>?) :
    BaseResultEntity<Objects>()
