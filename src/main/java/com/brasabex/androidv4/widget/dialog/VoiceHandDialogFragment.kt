/*
 * Shows a bottom dialog with a horizontal row of animated gift images taken from putHands. Tapping
 * an image sends a raise-hand request for roomID with that item's id, then closes the dialog at
 * once. The caller fills putHands and sets roomID; the adapter reads the list directly. onStart
 * sizes the window because the content view is inflated without a parent.
 */
package com.brasabex.androidv4.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.utils.LogUtils
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.RaiseYourApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.util.Util
import com.tencent.liteav.trtcvoiceroom.ui.base.VoicePutHandEntity
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager
import wk.common.imageloader.GlideApp

class VoiceHandDialogFragment : DialogFragment() {
    /**
     * The adapter is built over this same list object, and the click handler indexes into it by
     * adapter position.
     */
    val putHands = mutableListOf<VoicePutHandEntity>()
    var mRecyclerView: RecyclerView? = null
    var roomID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.GiftDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not used; onStart sets the real
        // window size.
        val contentView = inflater.inflate(R.layout.dialog_voice_hand, null, false)

        mRecyclerView = contentView.findViewById(R.id.mRecyclerView)
        // Tapping the view_click area closes the dialog.
        contentView.findViewById<View>(R.id.view_click).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Must run after mRecyclerView is found, because it attaches the adapter and layout
        // manager to it.
        initAdapter()
        return contentView
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists only after the dialog is shown, which is why the size is set
        // here and not in onCreateView.
        val dialog: Dialog? = dialog

        var params: WindowManager.LayoutParams? = null
        val window: Window? = dialog?.window
        if (window != null) {
            params = window.attributes
        }
        if (params != null) {
            params.gravity = Gravity.BOTTOM
        }
        if (params != null) {
            // The width is the screen width minus 32dp. For example, on a 1080px screen where
            // dp2px(32f) gives 96, the width is 984px.
            params.width = (Util.getWindowWidth(requireContext()) - Util.dp2px(32f)).toInt()
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (window != null) {
            window.setAttributes(params)
        }
    }

    private fun initAdapter() {
        val adapter = object : CommonAdapter<VoicePutHandEntity>(
            requireActivity(),
            R.layout.item_hand,
            putHands
        ) {
            override fun convert(
                holder: ViewHolder,
                data: VoicePutHandEntity,
                position: Int
            ) {
                // Each row loads the item's imgUrl as a GIF into iv_gift.
                GlideApp.with(requireActivity())
                    .asGif()
                    .load(data.imgUrl)
                    .into(holder.getView<ImageView>(R.id.iv_gift))
            }
        }

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // A null item id is sent as 0.
                raiseYourHand(requireActivity(), roomID.toString(), putHands[position].id ?: 0)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }
        })
        mRecyclerView?.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = linearLayoutManager
    }

    private fun raiseYourHand(context: FragmentActivity, roomId: String, gifId: Int) {

        // The host activity must be an RxAppCompatActivity or this cast throws; the response is
        // only logged, with its code.
        val httpManager = HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { baseResultEntity, service ->
            LogUtils.e("exitVoiceRoom : " + baseResultEntity?.code)
        }, context as RxAppCompatActivity)

        httpManager.doHttpDeal(RaiseYourApi(roomId, gifId))
        // The dialog closes as soon as the request is sent, without waiting for the response.
        dismissAllowingStateLoss()
    }
}
