/*
 * Single-button confirm dialog, centred at 72% of the width with height set by its content. The
 * title and content come from constructor properties, and each view is hidden when its text is
 * null or empty. The OK button only dismisses the dialog.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment

/**
 * @describe 单按钮确认弹窗
 */
class ConfirmDialogFragment2 @JvmOverloads constructor(var title: String? = null, var content: String? = null) : MyAbsBaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_confirm2

    override fun getWidthPercent() = .72f

    override fun getWidth() = 0

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.CENTER

    override fun isFullScreen() = true

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_CONTENT, content)
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE, title)
            content = it.getString(KEY_CONTENT, content)
        }
        rootView?.apply {
            findViewById<TextView>(R.id.tv_title).apply {
                // GONE rather than INVISIBLE, so a missing title takes up no space and the content
                // moves up.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = title
            }
            findViewById<TextView>(R.id.tv_content).apply {
                visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = content
            }
            // Dismissing is the only action, so callers get no callback from this dialog.
            findViewById<TextView>(R.id.stv_okay).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
    }
}
