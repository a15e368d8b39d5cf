/*
 * Shows a bottom-style dialog built from the dialog_beauty layout, which getLayoutView inflates.
 * initViews makes the beauty control visible if the layout contains it, and logs an error
 * otherwise. The dialog sizes its height to its content and uses a transparent style. The data
 * step only logs.
 */
package com.brasabex.androidv4.ui.liveroom.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.StickerBean
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import java.util.LinkedList

class BeautyDialogFragment : MyAbsBaseDialogFragment() {



    /**
     * The view comes from this inflation rather than from getLayoutId. Passing false means the
     * base class attaches the view to the container.
     */
    override fun getLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return inflater!!.inflate(R.layout.dialog_beauty,container,false)
    }

    /**
     * The view with id beauty is looked up three times. A missing view only produces an error log,
     * never an exception.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        Log.d("BeautyDialogFragment", "initViews called")
        
        // 简单显示Dialog，不做复杂操作
        if (rootView?.findViewById<View>(R.id.beauty) != null) {
            Log.d("BeautyDialogFragment", "Found beauty control view: ${rootView.findViewById<View>(R.id.beauty)}")
            rootView.findViewById<View>(R.id.beauty).visibility = View.VISIBLE
        } else {
            Log.e("BeautyDialogFragment", "Beauty control view not found!")
        }
    }

    override fun loadData() {
        Log.d("BeautyDialogFragment", "loadData called")
    }

    /**
     * WRAP_CONTENT lets the dialog's height follow the inflated layout.
     */
    override fun getHeight(): Int {
        return  ViewGroup.LayoutParams.WRAP_CONTENT
    }
    override fun getLayoutId(): Int{ return 0}

    override fun getStyleResId(): Int {
        return R.style.TransparentDialogStyle3
    }

    private val mStickerList: List<StickerBean> = ArrayList()
    private var selected = 0
    private val mStickerDownloadList: MutableList<StickerBean> = LinkedList<StickerBean>()

}
