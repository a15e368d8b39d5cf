/*
 * Declares the view and presenter pair for the call screen. The presenter fetches banner ads, the
 * caller's call info and the list of call anchors, and it saves call settings. It then pushes each
 * result into the view through the callbacks below.
 */
package com.brasabex.androidv4.ui.main.presenter

import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.bean.CallAnchorBean
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.baseUI.BasePresenter
import vellenor.lib.baseUI.BaseView

interface CallContract {

    /**
     * Every callback has an empty default body, so a view overrides only the results it shows.
     */
    interface View : BaseView {
        fun setCallAnchorInfo(result: GetCallAnchorInfoResult) {}
        fun setBannerData(bean: List<AdvResult.Adv>?) {}
        fun finishLoadAnimation() {}
        fun updateCallInfoSuccess(changeOnline: Boolean?) {}
        fun setCallAnchorList(list: List<CallAnchorBean>?) {}
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun getAdv(rxActivity: RxAppCompatActivity?)

        abstract fun getCallAnchorInfo(rxActivity: RxAppCompatActivity?)

        abstract fun getCallAnchorList(rxActivity: RxAppCompatActivity?)

        abstract fun updateCallSetting(rxActivity: RxAppCompatActivity?, isOnLine: Boolean?, title: String?, fee: Int?)
    }
}
