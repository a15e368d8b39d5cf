/*
 * Gives ShareSDK share listeners default error and cancel handlers that only write debug log
 * lines, so subclasses implement just the remaining callback.
 */
package cn.velteVo.onekeyshare

import android.util.Log

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

abstract class SimplePlatformActionListener:
    PlatformActionListener {

    override fun onError(
        platform: Platform?,
        errorCode: Int,
        throwable: Throwable?
    ) {
        // The safe call logs the text null when no throwable is passed.
        Log.d("SimplePlatformAction","onError = " + throwable?.message)
    }

    override fun onCancel(platform: Platform?, errorCode: Int) {
        Log.d("SimplePlatformAction","onCancel")


    }

}
