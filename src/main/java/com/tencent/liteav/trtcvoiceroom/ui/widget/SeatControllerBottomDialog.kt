/*
 * Shows a bottom-docked dialog with a seat's avatar and name, plus one required action button and
 * an optional second one above it. Each button runs its callback and then closes the dialog.
 * onCreateView fills in the content, and onStart stretches the window across the screen's bottom
 * edge.
 */
package com.tencent.liteav.trtcvoiceroom.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.tencent.liteav.trtcvoiceroom.R
import com.tencent.liteav.trtcvoiceroom.databinding.TrtcvoiceroomDialogSeatControllerBinding

import wk.common.imageloader.GlideApp

/**
 * 麦位操作弹框
 */
class SeatControllerBottomDialog(
    private val headUrl: String? = null,
    private val seatName: String? = null,
    private val btnFunction1: Pair<String, () -> Unit>? = null,
    private val btnFunction2: Pair<String, () -> Unit>
) :
    DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var mBinding: TrtcvoiceroomDialogSeatControllerBinding

    /**
     * The shorter constructors pass null for the parameters they omit, so btnFunction1 is always
     * null through them and the first button is hidden.
     */
    constructor(headUrl: String?, seatName: String?, btnFunction2: Pair<String, () -> Unit>) : this(
        headUrl,
        seatName,
        null,
        btnFunction2
    )

    constructor(headUrl: String?, btnFunction2: Pair<String, () -> Unit>) : this(
        headUrl,
        null,
        null,
        btnFunction2
    )

    constructor(btnFunction2: Pair<String, () -> Unit>) : this(
        null,
        null,
        null,
        btnFunction2
    )

    /**
     * Used by the framework when it recreates the dialog. The callbacks cannot be restored, so a
     * recreated dialog closes itself in onCreate.
     */
    constructor() : this(
        null,
        null,
        null,
        Pair<String, () -> Unit>("", {})
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment adds the returned root view itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.trtcvoiceroom_dialog_seat_controller,
            container,
            false
        )

        //头像
        GlideApp.with(requireContext())
            .load(headUrl)
            .error(R.drawable.trtcvoiceroom_empty_seat)
            .into(mBinding.civHead)
        mBinding.tvName.text = seatName

        if (btnFunction1 == null) {
            // GONE also frees the button's layout space, so the second button takes its place.
            mBinding.stvBtn1.visibility = View.GONE
        } else {
            mBinding.stvBtn1.text = btnFunction1.first
            mBinding.stvBtn1.setOnClickListener {
                btnFunction1.second.invoke()
                // The callback runs before dismissal. The state-loss variant avoids an exception
                // if the host state was already saved.
                dismissAllowingStateLoss()
            }
            mBinding.stvBtn1.visibility = View.VISIBLE
        }

        mBinding.stvBtn2.text = btnFunction2.first
        mBinding.stvBtn2.setOnClickListener {
            btnFunction2.second.invoke()
            dismissAllowingStateLoss()
        }

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, and the safe calls skip the resize when
        // it is absent.
        dialog?.window?.run {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            // Replaces the default dialog window background with a transparent color.
            setBackgroundDrawableResource(R.color.transparent)
        }
    }


}
