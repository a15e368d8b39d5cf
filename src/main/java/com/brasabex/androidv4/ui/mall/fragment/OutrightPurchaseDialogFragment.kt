/*
 * Shows a centered purchase confirmation dialog, 270dp wide and as tall as its content. Tapping
 * payment runs the Runnable given to showDialog and then closes the dialog; close only dismisses
 * it.
 */
package com.brasabex.androidv4.ui.mall.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import net.lucode.hackware.magicindicator.buildins.UIUtil

class OutrightPurchaseDialogFragment(private val mRunnable:Runnable):MyAbsBaseDialogFragment(){

    override fun getStyleResId(): Int = R.style.blurryDialog

    override fun getLayoutId(): Int = R.layout.dialog_outright_purchase

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.run {
            // On Android 12 (API S) and later, the rounded background goes on the dialog window
            // with a blur radius of 22 and FLAG_BLUR_BEHIND. Older versions lack window blur, so
            // the same drawable is set on the root view instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val window = dialog?.window
                window?.run {
                    setBackgroundDrawable(rootView.resources.getDrawable(R.drawable.bg_radius14_1e1e1e_75))
                    setBackgroundBlurRadius(22)
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                }
            } else {
                rootView.setBackgroundResource(R.drawable.bg_radius14_1e1e1e_75)
            }
            findViewById<TextView>(R.id.tv_payment).setOnClickListener {
                // The Runnable runs first, so it executes while the fragment is still attached.
                mRunnable.run()
                dismissAllowingStateLoss()
            }
            findViewById<TextView>(R.id.tv_close).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 270dp is converted to pixels for the current screen density.
     */
    override fun getWidth(): Int = UIUtil.dip2px(context, 270.0)

    override fun getGravity(): Int = Gravity.CENTER

    companion object {
        @JvmStatic
        fun showDialog(run: Runnable, manager: FragmentManager) {
            OutrightPurchaseDialogFragment(run).show(manager, "OutrightPurchaseDialogFragment")
        }

    }
}
