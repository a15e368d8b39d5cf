/*
 * Tangram view holder that keeps its context and the root view created for it, typed as a
 * RatioLayout.
 */
package com.brasabex.androidv4.widget.tangram

import android.content.Context
import android.view.View

import com.brasabex.androidv4.widget.RatioLayout
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator

class LiveViewHolder(context: Context) : ViewHolderCreator.ViewHolder(context) {
    public var context: Context
    public var ratio_layout: RatioLayout? = null

    init {
        this.context = context
    }

    override fun onRootViewCreated(view: View?) {
        // A root that is not a RatioLayout makes this cast throw.
        ratio_layout = view as RatioLayout?
    }
}
