/*
 * Defines the voice room operations contract: a view with no extra methods, plus a presenter that
 * mutes or unmutes everyone in a room.
 */
package com.brasabex.androidv4.ui.voiceroom.presenter

import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.baseUI.BasePresenter
import vellenor.lib.baseUI.BaseView

class VoiceRoomOperateContract {

    interface View : BaseView {
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun allUserMute(activity: RxAppCompatActivity, roomId: Int, mute: Boolean)
    }
}
