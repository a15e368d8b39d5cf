/*
 * Sends the room-wide mute request through HttpManager, bound to the given activity; nothing is
 * reported back to the view.
 */
package com.brasabex.androidv4.ui.voiceroom.presenter

import com.brasabex.androidv4.api.AllUserMuteApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager

class VoiceRoomOperatePresenter : VoiceRoomOperateContract.Presenter() {
    override fun allUserMute(activity: RxAppCompatActivity, roomId: Int, mute: Boolean) {
        // The empty callback ignores both arguments, so a successful response causes no UI change.
        val listener = SimpleHttpOnNextListener<BaseResultEntity<*>> { _, _ -> }
        val manager = HttpManager(listener, activity)
        manager.doHttpDeal(AllUserMuteApi(roomId, mute))
    }
}
