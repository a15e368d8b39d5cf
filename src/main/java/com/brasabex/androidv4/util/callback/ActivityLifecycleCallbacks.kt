/*
 * Application-wide lifecycle callbacks that apply the chosen language to each new activity, keep
 * App.appContext.currentActivity pointing at the latest created or resumed RxAppCompatActivity,
 * and clear the LiveUtils call flag when a call screen starts. Creation and start events are
 * logged with the activity's class name.
 */
package com.brasabex.androidv4.util.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brasabex.androidv4.App
import com.brasabex.androidv4.util.LanguageHelper
import com.brasabex.androidv4.util.LiveUtils
import com.tencent.qcloud.tuikit.tuicallkit.base.BaseCallActivity
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.utils.LogUtils

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Apply the selected app language to this activity
        LanguageHelper.getAttachBaseContext(activity)
        if (activity is RxAppCompatActivity) {
            // The same assignment is made again in onActivityResumed, so the field follows
            // whichever such activity most recently came to the front.
            App.appContext.currentActivity = activity
        }
        LogUtils.d("onActivityCreated:" + activity.javaClass.name)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseCallActivity) {
            // The call flag is reset each time any BaseCallActivity starts, including on return
            // from the background.
            LiveUtils.getSingleton().isCall = false
        }
        LogUtils.d("onActivityStarted:" + activity.javaClass.name)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is RxAppCompatActivity) {
            App.appContext.currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
}
