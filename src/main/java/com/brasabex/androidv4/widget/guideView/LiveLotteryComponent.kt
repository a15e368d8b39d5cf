/*
 * Supplies the content view and placement for one step of a guide overlay through the guideview
 * library's Component interface. Tapping the confirm button stores true under "LIVE_LOTTERY_FLAG"
 * in SpUtil and then runs mAction, if set.
 */
package com.brasabex.androidv4.widget.guideView

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.Component
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.util.Action
import com.brasabex.androidv4.util.SpUtil

/**
 * 直播摇奖引导
 */
class LiveLotteryComponent : Component {

    override fun getView(inflater: LayoutInflater): View {
        val layout = inflater.inflate(R.layout.guide_live_lottery, null)
        // An empty listener still makes the root clickable, so taps on the overlay background are
        // consumed by it and do nothing.
        layout.setOnClickListener {  }
        val stvConfirm = layout.findViewById<SuperTextView>(R.id.stv_confirm)
        stvConfirm?.setOnClickListener {
            SpUtil.setBooleanValue("LIVE_LOTTERY_FLAG", true)
            mAction?.invoke()
        }
        return layout
    }

    /**
     * Optional callback; the caller must set it before the confirm tap, or the tap only stores the
     * flag.
     */
    var mAction: Action.Void? = null

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -10
    }

}
