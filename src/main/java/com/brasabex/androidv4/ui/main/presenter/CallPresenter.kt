/*
 * Implements the call presenter with four requests. Each method builds a request object and passes
 * it, with a one-off listener and the caller's activity, to HttpManager.doHttpDeal. The listener
 * forwards the response to mView only when its code is 0. mView is read with ?., so nothing is
 * pushed when it is null. Three of the four listeners also call finishLoadAnimation so the view
 * can end its loading state.
 */
package com.brasabex.androidv4.ui.main.presenter

import com.brasabex.androidv4.api.AdvApi
import com.brasabex.androidv4.api.GetVoiceAnchorInfoApi
import com.brasabex.androidv4.api.GetVoiceAnchorListApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.api.UpdVoiceSetApi
import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult
import com.brasabex.androidv4.bean.GetVoiceAnchorListResult
import com.brasabex.androidv4.util.SpUtil
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager

class CallPresenter : CallContract.Presenter() {
    override fun getAdv(rxActivity: RxAppCompatActivity?) {
        HttpManager(object : SimpleHttpOnNextListener<AdvResult>{
            override fun onNext(data: AdvResult?, message: String?) {
                // Only a code of 0 hands the ad list to the view; any other code, or a null
                // result, ends without a callback.
                if (data?.code==0)
                mView?.setBannerData(data.adv_list)
            }
        }, rxActivity).doHttpDeal(AdvApi().apply {
            access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
            type = 13
        })
    }

    override fun getCallAnchorInfo(rxActivity: RxAppCompatActivity?) {
        HttpManager(object : SimpleHttpOnNextListener<GetCallAnchorInfoResult>{
            override fun onNext(data: GetCallAnchorInfoResult?, message: String?) {
                // The animation is stopped before the code check, so it ends even when the result
                // is rejected.
                mView?.finishLoadAnimation()
                if (data?.code==0)
                    mView?.setCallAnchorInfo(data)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                mView?.finishLoadAnimation()
            }
        }, rxActivity).doHttpDeal(GetVoiceAnchorInfoApi(SpUtil.getStringValue("ACCOUNT", "")))
    }

    override fun updateCallSetting(rxActivity: RxAppCompatActivity?, isOnLine: Boolean?, title: String?, fee: Int?) {
        HttpManager(object : SimpleHttpOnNextListener<BaseResultEntity<*>>{
            override fun onNext(data: BaseResultEntity<*>?, message: String?) {
                mView?.finishLoadAnimation()
                if (data?.code==0)
                    // The view receives the isOnLine value that was sent, not a value read back
                    // from the response.
                    mView?.updateCallInfoSuccess(isOnLine)
            }

            // Errors also stop the animation, after the base listener's handling runs.
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView?.finishLoadAnimation()
            }
        }, rxActivity).doHttpDeal(UpdVoiceSetApi().apply {
            // status is set only when isOnLine is non-null: true becomes 1 and false becomes 0. A
            // null leaves status untouched, while title and fee are still copied, nulls included.
            isOnLine?.let {
                status = if (it) 1 else 0
            }
            this.title = title
            this.fee = fee
        })
    }

    override fun getCallAnchorList(rxActivity: RxAppCompatActivity?) {
        HttpManager(object : SimpleHttpOnNextListener<GetVoiceAnchorListResult>{
            override fun onNext(data: GetVoiceAnchorListResult?, message: String?) {
                mView?.finishLoadAnimation()
                if (data?.code==0)
                    mView?.setCallAnchorList(data.list)
            }
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView?.finishLoadAnimation()
            }
        }, rxActivity).doHttpDeal(GetVoiceAnchorListApi())
    }
}
