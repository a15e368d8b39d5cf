/*
 * Shows a two-action dialog for a goods item. Cancel just closes it. Report opens a web page in
 * LoadWebActivity for the goods id that showDialog keeps in the arguments (so a recreated dialog
 * has it too) and onCreate reads back, then closes the dialog. The window background is replaced
 * with a plain ColorDrawable when the views are set up.
 */
package com.brasabex.androidv4.ui.mall.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import com.brasabex.androidv4.ui.web.LoadWebActivity
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util

class GoodsMoreDialogFragment:MyAbsBaseDialogFragment(){

    private var mGoodsId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        mGoodsId = requireArguments().getInt("goodsId")
    }

    override fun getLayoutId(): Int = R.layout.dialog_goods_more

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable())

        rootView?.run {
            findViewById<SuperTextView>(R.id.stv_cancel).setOnClickListener {
                dismissAllowingStateLoss()
            }
            findViewById<SuperTextView>(R.id.stv_report).setOnClickListener {
                // reportGoods runs before dismissing, while the fragment still has its context and
                // resources.
                reportGoods()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun reportGoods() {
        val intent = Intent(context, LoadWebActivity::class.java)
        // The address is built by filling C.WebUri.WEB_REPOTER with six arguments in order. They
        // are the language from Util, the stored access token, an empty value, the fixed "4", the
        // goods id and the current time in milliseconds. The format must take them in that order.
        val uri = String.format(C.WebUri.WEB_REPOTER, Util.reaschLanguage(), SpUtil.getStringValue("ACCESS_TOKEN", ""), "", "4", mGoodsId, System.currentTimeMillis())
        intent.putExtra("EXTRA_LAOD_WEB_URI", uri)
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", resources.getString(R.string.infor_jubao))
        startActivity(intent)
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    companion object {
        @JvmStatic
        fun showDialog(goodsId: Int, manager: FragmentManager) {
            GoodsMoreDialogFragment().apply {
                arguments = Bundle().apply { putInt("goodsId", goodsId) }
            }.show(manager, "GoodsMoreDialogFragment")
        }
    }

}
