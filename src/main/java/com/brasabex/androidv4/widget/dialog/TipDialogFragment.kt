/*
 * Shows a centred dialog with a title and a message passed to the constructor, which keeps them in
 * the arguments so a recreated dialog has them too; onCreate reads them back and initViews copies
 * the two strings into tv_title and tv_content. The overrides for gravity, width, width percent,
 * height and full screen are read by the base class to size and place the window.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment

class TipDialogFragment() : MyAbsBaseDialogFragment() {

    private var title: String = ""
    private var content: String = ""

    constructor(title: String, content: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("content", content)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        title = arguments?.getString("title") ?: ""
        content = arguments?.getString("content") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.layout_tip_dialog_fragment

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isFullScreen(): Boolean = true

    override fun getWidth(): Int = 0

    override fun getWidthPercent(): Float = 0.53f

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.run {
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_content).text = content
        }
    }
}
