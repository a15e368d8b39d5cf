/*
 * Shows a dialog listing freight options for a goods item, one row per logistic entry. showDialog
 * keeps the list as JSON in the arguments before show, so a recreated dialog has it too, and
 * initViews reads it back into mGoodsLogistics and binds it into a RecyclerView adapter.
 */
package com.brasabex.androidv4.ui.mall.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.LiveGoodsInfoResult
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoodsFreightDialogFragment : MyAbsBaseDialogFragment() {

    /**
     * Read from the arguments in initViews. It is read both as the adapter's data and to find the
     * last row.
     */
    private var mGoodsLogistics: List<LiveGoodsInfoResult.GoodsLogistic>? = null

    override fun getLayoutId(): Int = R.layout.dialog_goods_freight

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mGoodsLogistics = Gson().fromJson(arguments?.getString("goodsLogistics"), object : TypeToken<List<LiveGoodsInfoResult.GoodsLogistic>>() {}.type)
        rootView?.run {
            findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }

            val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = object : CommonAdapter<LiveGoodsInfoResult.GoodsLogistic>(recyclerView.context, R.layout.item_goods_freight, mGoodsLogistics) {
                override fun convert(holder: ViewHolder?, bean: LiveGoodsInfoResult.GoodsLogistic?, position: Int) {
                    if (holder == null || bean == null) return
                    holder.setText(R.id.tv_name, bean.name)
                    holder.setText(R.id.tv_price, bean.currency+" "+bean.freightFree)
                    // The description is visible only when isFree is 1, though its text is filled
                    // in for every row.
                    holder.setVisible(R.id.tv_desc, bean.isFree == 1)
                    val format = String.format(getString(R.string.freight_desc), bean.currency + " " + bean.freeShipping)
                    holder.setText(R.id.tv_desc, format)
                    val divideBottom = holder.getView<View>(R.id.v_divide_bottom)
                    // Only the last row shows the bottom divider. With three entries lastIndex is
                    // 2, so positions 0 and 1 get INVISIBLE, which still keeps their space.
                    divideBottom.visibility = if (position == mGoodsLogistics?.lastIndex) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun getStyleResId(): Int =R.style.TransparentDialogStyle3

    override fun getHeightPercent(): Float = 0.62f


    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, goodsLogistics: List<LiveGoodsInfoResult.GoodsLogistic>?) {
            // A null or empty list returns without creating or showing the dialog.
            if (goodsLogistics.isNullOrEmpty()) return
            GoodsFreightDialogFragment().apply {
                arguments = Bundle().apply { putString("goodsLogistics", Gson().toJson(goodsLogistics)) }
            }.show(manager, "GoodsFreightDialogFragment")
        }
    }

}
