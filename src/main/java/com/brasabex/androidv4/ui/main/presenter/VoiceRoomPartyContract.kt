/*
 * Declares the voice room list screen: the presenter loads rooms for an activity, and the view
 * must implement a callback that receives a non-null list.
 */
package com.brasabex.androidv4.ui.main.presenter

import com.brasabex.androidv4.bean.VoiceRoomListBean
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.baseUI.BasePresenter
import vellenor.lib.baseUI.BaseView

interface VoiceRoomPartyContract {
    interface View:BaseView{
        fun setVoiceRoomList(list:List<VoiceRoomListBean>)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getVoiceRoomList(rxActivity: RxAppCompatActivity)
    }
}
