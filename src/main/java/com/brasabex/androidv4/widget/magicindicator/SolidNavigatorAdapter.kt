/*
 * Abstract adapter for a MagicIndicator CommonNavigator that builds one title view per entry of
 * titleList and a solid line indicator. The navigator calls getCount, getTitleView and
 * getIndicator, and a subclass decides what a title tap does through clickItem. The three style
 * fields are read only while views are being built, so changing them affects only views created
 * afterwards.
 */
package com.brasabex.androidv4.widget.magicindicator

import android.content.Context

import com.brasabex.androidv4.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

abstract class SolidNavigatorAdapter(val titleList: ArrayList<String>) : CommonNavigatorAdapter() {

    var mTextSize: Float = 12f
    var mTextBold: Boolean = false
    var mRoundRadius: Float = 0F

    abstract fun clickItem(index: Int)

    override fun getCount(): Int {
        // Reads titleList live, so adding to or removing from the list changes the count the next
        // time the navigator asks.
        return titleList.size
    }

    override fun getTitleView(context: Context, index: Int): SimplePagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = titleList[index]
        simplePagerTitleView.textSize = mTextSize
        simplePagerTitleView.paint?.isFakeBoldText = mTextBold
        // Selected and normal colours are both white, so the title itself never changes colour and
        // only the indicator marks the selection.
        simplePagerTitleView.selectedColor = simplePagerTitleView.resources.getColor(R.color.colorWhite)
        simplePagerTitleView.normalColor = simplePagerTitleView.resources.getColor(R.color.colorWhite)
        // Each listener captures its own index. The adapter does not switch pages itself, so
        // clickItem must do that if needed.
        simplePagerTitleView.setOnClickListener {
            clickItem(index)
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(context.resources.getColor(R.color.color_F26721))
        linePagerIndicator.setSolidMode(true)
        // The default mRoundRadius of 0 gives a line with square corners.
        linePagerIndicator.roundRadius = mRoundRadius
        return linePagerIndicator
    }
}
