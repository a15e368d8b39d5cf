/*
 * Fetches wallet data from the server and passes it to the attached view. Each method does nothing
 * when the activity is null. Otherwise it builds a one-shot response listener and wraps it with
 * the activity in an HttpManager. It then fills the API object, usually with the stored access
 * token (empty string when none is saved), and starts the request through doHttpDeal. Only
 * responses that are non-null with code 0 reach the view, and any other code is dropped here
 * without a callback.
 */
package com.brasabex.androidv4.ui.wallet.presenter

import com.brasabex.androidv4.api.LogApi
import com.brasabex.androidv4.api.PayListApi
import com.brasabex.androidv4.api.PayOrderApi
import com.brasabex.androidv4.api.PocketInforApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.PayForListResult
import com.brasabex.androidv4.bean.PayOrderResult
import com.brasabex.androidv4.bean.PocketInforResult
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager

class WalletPresenter : WalletContract.Presenter() {

    override fun getPocketInfo(activity: RxAppCompatActivity?) {
        activity?.let {
            val listener = object : SimpleHttpOnNextListener<PocketInforResult> {
                override fun onNext(result: PocketInforResult?, method: String?) {
                    // Besides updating this view, the balance is posted on the default EventBus,
                    // so other subscribers get the same PocketInforResult.
                    if (result != null && result.code == 0) {
                        EventBus.getDefault().post(result)
                        mView?.setPocketInfo(result)
                    }
                }
            }
            val manager = HttpManager(listener, it)
            val api = PocketInforApi()
            api.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
            manager.doHttpDeal(api)
        }
    }

    override fun getPayList(activity: RxAppCompatActivity?) {
        activity?.let {
            val listener = object : SimpleHttpOnNextListener<PayForListResult> {
                override fun onNext(result: PayForListResult?, method: String?) {
                    // A missing or empty top-level list skips both callbacks, so banners are not
                    // delivered either, even when bannerList has entries.
                    if (result != null && result.code == 0 && result.list?.isNotEmpty() == true) {
                        // The recharge options come from the first entry of type 3
                        for (item in result.list) {
                            // Only the first type-3 entry supplies recharge options. If no entry
                            // has type 3, setRechargeList is never called, but banners are still
                            // delivered.
                            if (item.type == 3) {
                                mView?.setRechargeList(item.list)
                                break
                            }
                        }
                        mView?.setBannerList(result.bannerList)
                    }
                }
            }
            val manager = HttpManager(listener, it)
            val api = PayListApi()
            api.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
            manager.doHttpDeal(api)
        }
    }

    override fun setLog(activity: RxAppCompatActivity?, msg: String) {
        activity?.let {
            val listener = object : SimpleHttpOnNextListener<BaseResultEntity<*>> {
                // The response is ignored, and nothing is reported back to the view.
                override fun onNext(result: BaseResultEntity<*>?, method: String?) {}
            }
            val manager = HttpManager(listener, it)
            val api = LogApi()
            // Unlike the other requests, this one sends the stored account instead of an access
            // token, empty when none is saved.
            api.account = SpUtil.getStringValue("ACCOUNT", "")
            api.error_info = msg
            api.device_type = "2"
            api.device_model = Util.getDeviceModel()
            manager.doHttpDeal(api)
        }
    }

    override fun getPayOrder(
        activity: RxAppCompatActivity?,
        rechargeId: String,
        paymentCode: String
    ) {
        activity?.let {
            val listener = object : SimpleHttpOnNextListener<PayOrderResult> {
                override fun onNext(result: PayOrderResult?, method: String?) {
                    if (result != null && result.code == 0) {
                        // The payment code chosen by the caller is handed back as pay_id, so the
                        // view receives it together with the order.
                        mView?.getPayOrder(result, paymentCode)
                    }
                }
            }
            val manager = HttpManager(listener, it)
            val api = PayOrderApi()
            api.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
            api.recharge_id = rechargeId
            api.payment_code = paymentCode
            manager.doHttpDeal(api)
        }
    }
}
