/*
 * Defines the contract between the wallet screen and its presenter. The presenter exposes requests
 * for balance, recharge options, order creation and error logging. The view receives each result
 * through a matching callback.
 */
package com.brasabex.androidv4.ui.wallet.presenter

import com.brasabex.androidv4.bean.BannerBean
import com.brasabex.androidv4.bean.PayForListResult
import com.brasabex.androidv4.bean.PayOrderResult
import com.brasabex.androidv4.bean.PocketInforResult
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.baseUI.BasePresenter
import vellenor.lib.baseUI.BaseView

interface WalletContract {

    /**
     * Each request takes a nullable activity, which WalletPresenter uses to host the HTTP call and
     * otherwise skips.
     */
    abstract class Presenter : BasePresenter<View>() {

        abstract fun getPocketInfo(activity: RxAppCompatActivity?)

        abstract fun getPayList(activity: RxAppCompatActivity?)

        abstract fun setLog(activity: RxAppCompatActivity?, msg: String)

        abstract fun getPayOrder(
            activity: RxAppCompatActivity?,
            rechargeId: String,
            paymentCode: String
        )
    }

    /**
     * Every callback has an empty default body, so a view overrides only the results it shows.
     */
    interface View : BaseView {

        fun setPocketInfo(info: PocketInforResult) {}

        fun setRechargeList(list: MutableList<PayForListResult.PayforItem>?) {}

        fun setBannerList(list: MutableList<BannerBean>?) {}

        /**
         * pay_id carries the payment code the order was requested with, not a value read from the
         * response.
         */
        fun getPayOrder(result: PayOrderResult, pay_id: String) {}
    }
}
