/*
 * Shows a list of hosts in a RecyclerView with an empty-state tip, opens a host's jump URL in
 * LoadWebActivity on tap, and rewrites each visible row's time label once a second. The adapter,
 * the click listener and the timer task all read the same `list`. `setData` replaces that list's
 * contents in place and refreshes the adapter. `setTimerState` starts or stops a `Timer` whose
 * ticks post to the UI thread and update `tv_time` only on currently bound view holders. Data set
 * before `initViews` only fills the list, and `initViews` then builds the adapter and tip from it.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.HostResult
import com.brasabex.androidv4.common.base.MyAbsBaseFragment
import com.brasabex.androidv4.ui.web.LoadWebActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.Timer
import java.util.TimerTask

import wk.common.imageloader.DisplayUtil
import wk.common.imageloader.ImageLoaderUtil

class ChildActivityFragment : MyAbsBaseFragment() {
    private var rv_list: RecyclerView? = null
    private var ll_null_tip: LinearLayout? = null
    /**
     * Shared by the adapter, the click handler and the timer ticks, so it is only ever changed in
     * place by `setData`, never swapped for another list.
     */
    val list: MutableList<HostResult.Host> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.layout_child_activity_fragment
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        ll_null_tip = rootView.findViewById(R.id.ll_null_tip)
        rv_list = rootView.findViewById(R.id.rv_list)
        // Set here as well as in `setData`, because data may arrive before the views exist.
        ll_null_tip?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        ImageLoaderUtil.getInstance()
        rv_list?.layoutManager = LinearLayoutManager(requireContext())

        val adapter: CommonAdapter<HostResult.Host> = object : CommonAdapter<HostResult.Host>(requireContext(), R.layout.item_new_host, list) {
            override fun convert(holder: ViewHolder, host: HostResult.Host, position: Int) {
                ImageLoaderUtil.getInstance().setImgView(
                    holder.getView<ImageView>(R.id.civ_image), host.image_url
                )
                holder.setText(R.id.tv_name, host.activity_title)
                val time = holder.getView<TextView>(R.id.tv_time)
                // The label shows only for will or active hosts, and when both flags are true the
                // will text wins.
                time.visibility = if (host.isWill || host.isActive) View.VISIBLE else View.GONE
                if (host.isWill) {
                    time.text = resources.getString(R.string.host_will, handleTime(host.start_time))
                } else if (host.isActive) {
                    time.text = String.format(resources.getString(R.string.activity_time), host.distance[0], host.distance[1], host.distance[2], host.distance[3])
                }
                val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
                val params = clRoot.layoutParams as ViewGroup.MarginLayoutParams
                // extra bottom space under the last item
                params.bottomMargin = DisplayUtil.dip2px(requireContext(), if (position == list.size - 1) 70f else 16f)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The position indexes `list` directly because the adapter was built over that
                // same list instance.
                val host = list[position]
                // A host with a null or empty `jump_url` ignores the tap.
                if (host.jump_url.isNullOrEmpty()) {
                    return
                }
                LoadWebActivity.startAction(
                    activity as Activity?,
                    host.activity_title,
                    host.image_url,
                    host.activity_title,
                    "",
                    host.jump_url,
                    0,
                    host.activity_title
                )
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returning false leaves the long press unconsumed.
                return false
            }
        })
        rv_list?.adapter = adapter
    }

    /**
     * Splits the decimal digits of the timestamp into positions 0–4, 4–6 and 6–8 for the format
     * string, so for example 12345678 yields "1234", "56" and "78".
     */
    private fun handleTime(timestamp: Long): String {
        val time = timestamp.toString()
        return getString(
            R.string.host_will_time,
            time.substring(0, 4),
            time.substring(4, 6),
            time.substring(6, 8)
        )
    }

    /**
     * Non-null only while a tick schedule is running.
     */
    private var timer: Timer? = null
    /**
     * Every host's `initTimer` is called first. A new `Timer` is created only when `start` is true
     * and none exists, and every other call cancels and clears the current one.
     */
    fun setTimerState(start: Boolean) {
        for (vo in list) {
            vo.initTimer(start)
        }

        if (start && timer == null) {
            timer = Timer()
            // The first tick runs after 50 ms, then every 1000 ms on the timer's own thread. Views
            // are touched only inside `runOnUiThread`, and a tick does nothing if the fragment has
            // no activity.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        // Only positions with a bound holder are rewritten, and off-screen rows
                        // get fresh text from `convert` when rebound. Any exception during a tick
                        // is discarded.
                        try {
                            (0 until list.size).forEach { index ->
                                rv_list?.findViewHolderForAdapterPosition(index)?.let { holder ->
                                    val timeTv = holder.itemView.findViewById<TextView>(R.id.tv_time)
                                    timeTv?.let {
                                        val host = list[index]
                                        // Checked in the same order as in `convert`, so a host
                                        // that is neither will nor active keeps its old text.
                                        when {
                                            host.isWill -> {
                                                it.text = resources.getString(R.string.host_will, handleTime(host.start_time))
                                            }
                                            host.isActive -> {
                                                it.text = String.format(
                                                    resources.getString(R.string.activity_time),
                                                    host.distance[0], host.distance[1], host.distance[2], host.distance[3]
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                    }
                }
            }, 50, 1000)
        } else {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * A null argument just empties the list and shows the tip. The adapter refresh is skipped if
     * `initViews` has not run yet.
     */
    fun setData(list: List<HostResult.Host>?) {
        this.list.clear()
        list?.let { this.list.addAll(it) }
        rv_list?.adapter?.notifyDataSetChanged()
        ll_null_tip?.visibility = if (this.list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadData() {}
}
