/*
 * Bottom dialog listing anchors that can be invited to a PK. onCreateView starts the InvitePkApi
 * request. When it succeeds, the result refills datas and a new adapter is attached. Tapping a row
 * sends AppointAnchorApi for that anchor in the current room, and the dialog closes once the
 * request answers, whether it succeeds or fails. datas is shared by the adapter and the click
 * handler, so row positions index straight into it.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.AppointAnchorApi
import com.brasabex.androidv4.api.InvitePkApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.InviteItemResult
import com.brasabex.androidv4.bean.InvitePkResult
import com.brasabex.androidv4.databinding.DialogInvitePkBinding
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import vellenor.lib.utils.ToastUtil
import wk.common.imageloader.ImageLoaderUtil

class InvitePkDialog : DialogFragment() {
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private var datas: MutableList<InviteItemResult> = mutableListOf()
    /**
     * Null until onCreateView runs, which is why every access uses ?.
     */
    private var mBinding: DialogInvitePkBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialogStyle4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so its root layout params are dropped. The window
        // size is set in onStart instead.
        mBinding = DialogInvitePkBinding.bind(inflater.inflate(R.layout.dialog_invite_pk, null, false))
        // The request is asynchronous, so the view returned here has no adapter until onNext calls
        // initAdapter.
        loadData()
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs in onStart because the dialog's window exists only by then.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes

        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 60% of the window height; for example, 2000 px gives 1200 px.
        params?.height = (Util.getWindowHeight(requireContext()) * 0.6).toInt()
        window?.attributes = params
    }

    private fun loadData() {
        HttpManager(object : SimpleHttpOnNextListener<InvitePkResult> {
            override fun onNext(result: InvitePkResult, msg: String?) {
                // A null list leaves the current data and adapter unchanged.
                result.list?.let { list ->
                    datas.clear()
                    datas.addAll(list)
                    // Each successful load builds a fresh adapter over the refilled list.
                    initAdapter()
                }
            }

        }, activity as RxAppCompatActivity?).apply {
            doHttpDeal(InvitePkApi())
        }
    }

    /**
     * position is the adapter position, which equals the index into datas because the adapter
     * reads the same list.
     */
    private fun appointAnchor(position: Int) {
        HttpManager(object : HttpOnNextListener<BaseResultEntity<*>> {
            override fun onNext(result: BaseResultEntity<*>, msg: String?) {
                // Code 0 means success. Any other code shows the server's message as a toast.
                if (result.code != 0) {
                    ToastUtil.show(result.msg)
                }
                dismissAllowingStateLoss()
            }

            override fun onError(exception: ApiException?) {
                dismissAllowingStateLoss()
            }

        }, activity as RxAppCompatActivity?).apply {
            // A missing liveId is sent as 0 and a missing account as an empty string.
            doHttpDeal(AppointAnchorApi(C.IN_ROOM_LIVE_ID, datas[position].liveId ?: 0, datas[position].account
                    ?: ""))
        }
    }

    private fun initAdapter() {
        if (!isAdded) return
        // Built over datas itself, so later clear and addAll calls change what the adapter shows.
        val adapter = object : CommonAdapter<InviteItemResult>(requireContext(), R.layout.item_invite_pk, datas) {
            override fun convert(vh: ViewHolder, item: InviteItemResult, position: Int) {
                vh.setText(R.id.tv_level, "${item.anchorLevel}")
                vh.setText(R.id.tv_nick_name, item.nickname)
                // Shows a gray colour resource as the placeholder while the avatar loads or if it
                // fails.
                ImageLoaderUtil.getInstance().setImgView(vh.getView(R.id.iv_avatar), item.avatar, R.color.color_C4C4C4)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                appointAnchor(position)
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, pos: Int): Boolean = TODO("Not yet implemented")

        })
        mBinding?.mRecyclerView?.adapter = adapter
        // The layout manager is set after the adapter, and the list lays out once both are
        // present.
        mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
    }
}
