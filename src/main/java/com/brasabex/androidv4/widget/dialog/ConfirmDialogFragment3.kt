/*
 * Two-button prompt centred at 72% of the width, built from a title, content, optional button
 * labels and a confirm action. Title and content views are hidden when their text is null or
 * empty. Cancel only dismisses. Confirm dismisses and then runs confirmRunnable.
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
 * @describe 带标题、内容、取消、确定的提示弹窗
 *           可以自定义取消、确定按钮的文本内容:cancelText、confirmText
 */
class ConfirmDialogFragment3 @JvmOverloads constructor(var title: CharSequence? = null,
                                                       var content: CharSequence? = null,
                                                       var cancelText: CharSequence? = null,
                                                       var confirmText: CharSequence? = null,
                                                       var confirmRunnable: Runnable?) : MyAbsBaseDialogFragment() {

    constructor() : this(null, null, null, null, null)

    override fun getLayoutId()= R.layout.dialog_confirm3

    override fun getWidthPercent() = .72f

    override fun getWidth() = 0

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.CENTER

    override fun isFullScreen() = true

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.apply {
            findViewById<TextView>(R.id.tv_title).apply {
                // isNullOrEmpty on CharSequence treats an empty SpannableString the same as null.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = title
            }
            findViewById<TextView>(R.id.tv_content).apply {
                visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = content
            }
            findViewById<TextView>(R.id.tv_cancel).apply {
                // A null label keeps the text defined in the layout, so callers pass only the
                // labels they want to change.
                cancelText?.let {
                    text = it
                }
                setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
            findViewById<TextView>(R.id.tv_confirm).apply {
                confirmText?.let {
                    text = it
                }
                // With a null confirmRunnable, confirm acts like cancel.
                setOnClickListener {
                    dismissAllowingStateLoss()
                    // The action runs after dismissal is requested, so it can safely open another
                    // dialog or screen.
                    confirmRunnable?.run()
                }
            }
        }
    }
}
