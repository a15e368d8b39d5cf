/*
 * Loads the voice room list through HttpManager. It hands the list to the view only when the
 * response code is 0 and the list is non-null.
 */
package com.brasabex.androidv4.ui.main.presenter

import com.brasabex.androidv4.api.GetVoiceRoomListApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.VoiceRoomListResult
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.rxretrofit.http.HttpManager

class VoiceRoomPartyPresenter : VoiceRoomPartyContract.Presenter() {
    override fun getVoiceRoomList(rxActivity: RxAppCompatActivity) {
        HttpManager(object : SimpleHttpOnNextListener<VoiceRoomListResult>{
            override fun onNext(data: VoiceRoomListResult?, message: String?) {
                if (data?.code==0){
                    // A null list produces no callback, but an empty list is still passed to the
                    // view.
                    data?.list?.let { mView?.setVoiceRoomList(it) }
                }
            }
        }, rxActivity).doHttpDeal(GetVoiceRoomListApi())
    }
}
