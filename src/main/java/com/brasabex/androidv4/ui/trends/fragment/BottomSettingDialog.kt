/*
 * Shows a bottom-anchored action sheet for one trend post. Each row is a BottomSettingBean, and a
 * tap is routed by comparing its label with localized strings. The host must set mItem, datas,
 * cancelData and settingLister before the view is created, because initData reads them only once.
 * Report, block, unfollow and delete go through TrendsSettingPresenter. The presenter's success
 * callbacks then notify settingLister and close the dialog. Edit and review act locally and close
 * at once.
 */
package com.brasabex.androidv4.ui.trends.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.BottomSettingBean
import com.brasabex.androidv4.bean.TrendsItem
import com.brasabex.androidv4.ui.trends.SettingDividerItemDecoration
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity
import com.brasabex.androidv4.ui.trends.presenter.TrendsSettingContract
import com.brasabex.androidv4.ui.trends.presenter.TrendsSettingPresenter
import com.brasabex.androidv4.util.LiveDataManager
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 底部设置菜单
 */
class BottomSettingDialog : DialogFragment(), TrendsSettingContract.View {
    /**
     * The post that every action targets. When it is null, post ids fall back to 0 and accounts
     * are passed as null.
     */
    var mItem: TrendsItem? = null
    var settingLister: SettingListener? = null
    private lateinit var mPresenter: TrendsSettingPresenter
    /**
     * The adapter keeps this list reference when it is built in onCreateView, so assigning a new
     * list afterwards does not change the rows shown.
     */
    var datas: MutableList<BottomSettingBean> = mutableListOf()
    var mRecyclerView: RecyclerView? = null
    private var tvCancel: SuperTextView? = null
    /**
     * Optional label and colour for the cancel button. When it is null, the button keeps the text
     * and colour from the layout.
     */
    var cancelData: BottomSettingBean?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveLoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.dialog_bottom_setting, null, false)
        // A new presenter is created with each view, and this fragment is registered as its view
        // so that it receives the success callbacks below.
        mPresenter= TrendsSettingPresenter()
        mPresenter.setView(this)

        tvCancel = view.findViewById(R.id.tv_cancel)
        mRecyclerView = view.findViewById(R.id.mRecyclerView)
        initData()
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        // The sheet is 95% of the window width, truncated to whole pixels: a 1080 px window gives
        // a 1026 px sheet.
        lp?.width = (Util.getWindowWidth(requireContext()) * 0.95).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }

    private fun initData() {
        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        cancelData?.run {
            tvCancel?.text = textData
            tvCancel?.setTextColor(textColor)
        }

        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        mRecyclerView?.addItemDecoration(SettingDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        mRecyclerView?.run {
            adapter=object :
                    CommonAdapter<BottomSettingBean>(requireContext(), R.layout.item_bottom_setting, datas) {
                override fun convert(vh: ViewHolder, bean: BottomSettingBean, position: Int) {
                    vh.setText(R.id.tv_cancel, bean.textData)
                    vh.setTextColor(R.id.tv_cancel, bean.textColor)
                    // settingClick later casts the clicked view's tag to BottomSettingBean, so
                    // this helper must leave the row's bean in that tag.
                    Util.setOnClickListener(vh, bean, R.id.tv_cancel, settingClick)
                }

            }
        }
    }

    /**
     * The action is chosen by comparing the row label with string resources, so a bean's textData
     * must exactly equal one of these strings. A label that matches none of them does nothing. The
     * network actions leave the dialog open until the presenter reports success.
     */
    private val settingClick=View.OnClickListener {
        it.tag?.run {
            if ((this as BottomSettingBean).textData==getString(R.string.dialog_report)){
                mPresenter.reportTrend(requireActivity()as RxAppCompatActivity,mItem?.post_id?:0)
            }else if (textData==getString(R.string.black_list)){
                mPresenter.blockTrend(requireActivity()as RxAppCompatActivity,mItem?.account)
            }else if (textData==getString(R.string.cancel_follow)){
                // The last argument is 0, which this call uses for unfollow.
                mPresenter.flowUser( requireActivity()as RxAppCompatActivity,mItem?.account, 0)
            }else if (textData==getString(R.string.delete_trend)){
                mPresenter.deleteTrend(requireActivity()as RxAppCompatActivity,mItem?.post_id?:0)
            }else if (textData==getString(R.string.edit_trend)){
                // The post is posted to the shared edit event before the editor starts, so the
                // editor can read the post being edited.
                LiveDataManager.initManager().editEvent.postValue(mItem)
                EditTrendsActivity.startAction(
                    activity,
                    "",1,"",0,true
                )
                dismissAllowingStateLoss()
            }else if (textData==getString(R.string.comment_examine)){
                // This dialog closes first, and the review dialog opens on the activity's fragment
                // manager, so it does not depend on this fragment staying alive.
                dismissAllowingStateLoss()
                val dialog = TrendInfoDialog()
                dialog.run {
                    setmItem(this@BottomSettingDialog.mItem)
                    setIs_process(true)
                    show(this@BottomSettingDialog.requireActivity().supportFragmentManager,"trend")
                }
            }
        }
    }

    override fun deleteTrend() {
        settingLister?.deleteTrend()
        dismissAllowingStateLoss()
    }

    override fun followSuccess() {
        settingLister?.followSuccess()
        dismissAllowingStateLoss()
    }

    override fun reportSuccess(postId: Int) {
        // A successful report is passed to the host as deleteTrend, so the host handles the post
        // the same way as a deleted one.
        settingLister?.deleteTrend()
        dismissAllowingStateLoss()
    }

    override fun blockSuccess() {
        settingLister?.blockSuccess()
        dismissAllowingStateLoss()
    }

    /**
     * Implemented by the host to react after an action succeeds. The dialog closes right after
     * each call.
     */
    interface SettingListener{
        fun followSuccess()
        fun deleteTrend()
        fun blockSuccess()
    }

}
