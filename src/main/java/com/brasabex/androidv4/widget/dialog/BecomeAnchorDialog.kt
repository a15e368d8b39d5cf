/*
 * Full-screen prompt with a close icon and a contact button, both of which dismiss it. The contact
 * button also hands the context to Util.rlService after asking for dismissal.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import com.brasabex.androidv4.util.Util

/**
 * 成为主播提示弹窗
 */
class BecomeAnchorDialog : MyAbsBaseDialogFragment() {
    override fun getStyleResId()=R.style.LoadingCenterDialogStyle

    override fun getLayoutId() = R.layout.layout_become_anchor_dialog

    /**
     * A height fraction of 1 makes the dialog fill the screen height.
     */
    override fun getHeightPercent() = 1f

    override fun isFullScreen() = true

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.apply {
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dismissAllowingStateLoss()
            }
            findViewById<SuperTextView>(R.id.stv_contact_us).setOnClickListener {
                // Dismissal is committed asynchronously, so the fragment is still attached when
                // requireContext runs on the next line.
                dismissAllowingStateLoss()
                Util.rlService(requireContext())
            }
        }
    }
}
