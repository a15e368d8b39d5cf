/*
 * Wraps CommonAdapter with helpers that replace or append to the backing list and then redraw the
 * whole RecyclerView in one call.
 */
package com.brasabex.androidv4.widget.adapter

import android.content.Context
import com.zhy.adapter.recyclerview.CommonAdapter

/**
 * @describe CommonAdapter包装类，实现设置数据和追加数据后直接刷新界面的功能
 */
abstract class MyCommonAdapter<T>(context: Context, layoutId: Int, data: List<T>) :
    CommonAdapter<T>(context, layoutId, data) {

    fun setDataAndNotify(data: List<T>) {
        // Clears first and then reuses the append path, so a replace also causes only one refresh.
        mDatas.clear()
        addDataAndNotify(data)
    }

    fun addDataAndNotify(data: List<T>) {
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

}
